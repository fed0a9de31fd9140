/*
 * Decides whether a posting-type action is restricted by real-name authentication, based on the
 * per-action flags in the face_auth_limit settings. When the chosen flag is 1, showFaceAuthDialog
 * blocks the calling thread with runBlocking. Meanwhile queryAuthResult makes a synchronous
 * Retrofit call on the IO dispatcher and maps the returned status to a message, a button label and
 * the shared showResult flag. It then queues a dialog on the main dispatcher. showResult is
 * written by the query and read twice afterwards: once as the caller's return value and once by
 * the dialog coroutine.
 */
package com.pelmevex.app204634.util

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import com.alibaba.fastjson.JSON
import com.pelmevex.app204634.activity.My.identification.IdentificationInfoActivity
import com.pelmevex.app204634.activity.My.identification.VerifiedResultActivity
import com.pelmevex.app204634.apiservice.UserService
import com.pelmevex.app204634.base.retrofit.NetErrorHandler
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.cyrofen.base.entity.BaseEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.IOException

object FaceAuthLimitUtil {

    /**
     * Exposes the object itself as a static field so Java callers can write
     * FaceAuthLimitUtil.instance; Companion below does the same.
     */
    @JvmField
    val instance: FaceAuthLimitUtil = this

    @JvmField
    val Companion: FaceAuthLimitUtil = this

    /**
     * Shared result of the latest query; it starts true and is left unchanged when the request
     * fails or returns a non-200 response.
     */
    var showResult = true

    /**
     * The three aliases below all delegate to showFaceAuthDialog with the same type.
     */
    fun isLimited(type: Int): Boolean = showFaceAuthDialog(type)

    fun isLimit(type: Int): Boolean = showFaceAuthDialog(type)

    fun needFaceAuth(type: Int): Boolean = showFaceAuthDialog(type)

    fun showFaceAuthDialog(type: Int): Boolean {
        if (BaseSettingUtils.getInstance().face_auth_limit != null) {
            // Type 1 selects the comment flag, type 2 selects post_side, and any other type (0,
            // for example) keeps the post flag.
            var enable =
                BaseSettingUtils.getInstance().face_auth_limit.post//发帖

            when (type) {
                1 -> {
                    enable = BaseSettingUtils.getInstance().face_auth_limit.comment//评论
                }
                2 -> {
                    enable =
                        BaseSettingUtils.getInstance().face_auth_limit.post_side
                }
            }

            // Only the value 1 triggers the query; every other value falls through to return false
            // without a network call.
            if (enable == 1) {//已开启实名限制
                runBlocking {// 同步等待认证结果查询完成后再返回 showResult

                    queryAuthResult()
                }

                // Returns whatever the query left in showResult; the dialog is queued separately
                // and is not awaited here.
                return showResult
            }

        }

        return false
    }

    /**
     * Fetches the authentication status, updates showResult and hands the chosen text to
     * showDialog, or routes an error response to NetErrorHandler.
     */
    private suspend fun queryAuthResult() = withContext(Dispatchers.IO) {

        val userService = RetrofitUtils.getInstance().creatBaseApi(
            UserService::class.java
        )
        val call = userService.faceResult(0)
        val response = try {
            // execute() is blocking, which is why the whole body runs inside
            // withContext(Dispatchers.IO).
            call.execute()
        } catch (e: IOException) {
            e.printStackTrace()
            return@withContext
        }
        // Only a successful 200 response is interpreted; any other response goes to the error-body
        // branch.
        if (response.isSuccessful && response.code() == 200) {
            val body = response.body()
            val faceAuthResultEntity = body

            // A missing body, data or status all collapse to -1, which is handled like an account
            // with no authentication yet.
            val status = faceAuthResultEntity?.data?.status ?: -1

            var msg = ""
            var okText = "去实名"
            // Statuses -1, 0, 2 and 4 set showResult true, and 0, 2 and 4 also switch the button
            // label; status 1 and any unlisted value (3, for example) set it false, so no dialog
            // appears.
            when (status) {
                -1 -> {
                    showResult = true
                    msg = "检测到您尚未完成实名认证，未实名认证用户的账号权限将受限制。"
                }
                0 -> {

                    showResult = true
                    msg = "检测到您的实名认证尚未通过，未完成实名认证用户的账号发布内容将受限制。"
                    okText = "查看结果"
                }
                1 -> {
                    showResult = false
                    msg = "检测到您尚未完成实名认证，未实名认证的账号权限将受限制"
                }
                2-> {
                    okText = "查看结果"
                    showResult = true
                    msg = "目前检测到您的实名认证不通过，未实名用户发布内容将受限制。"
                }
                4-> {
                    okText = "查看结果"
                    showResult = true
                    msg = "目前检测到您的实名认证已禁止，未实名用户发布内容将受限制。"
                }
                else -> {
                    showResult = false
                    msg = "检测到您尚未完成实名认证，未实名认证的账号权限将受限制"
                }
            }

            // Called even when showResult is false, because showDialog checks the flag itself.
            showDialog(msg, okText, status)
            return@withContext
        } else {
            try {
                // The error body is parsed into a BaseEntity and passed, along with the request
                // URL, to NetErrorHandler on the main dispatcher; any exception on the way is
                // printed and swallowed.
                val erRsp = response.errorBody()
                val jsonResult = erRsp?.string()
                val baseEntity: BaseEntity<*>? =
                    JSON.parseObject(jsonResult, BaseEntity::class.java)
                val url = call.request()!!.url()
                GlobalScope.launch(Dispatchers.Main) {
                    NetErrorHandler.handleRet(baseEntity, url.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext
            }
        }
    }

    private fun showDialog(
        content: String,
        okText: String,
        authStatus: Int
    ) {
        GlobalScope.launch(Dispatchers.Main) {
            // Reads the shared flag when the main-thread coroutine runs, not when it was queued.
            if (showResult) {
                val dialog =
                    Custom2btnDialog(ApplicationUtils.getTopActivity())
                dialog?.setCanceledOnTouchOutside(false)
                dialog?.contentTextView?.setGravity(Gravity.CENTER)
                dialog?.contentTextView?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                dialog?.okButton?.setTextColor(Color.parseColor("#4B8DFF"))
                dialog?.cancelButton?.setTextColor(Color.parseColor("#4B8DFF"))
                dialog?.showInfo(content, okText, "取消")
                dialog?.cancelButton?.setOnClickListener {
                    dialog.dismiss()
                }
                dialog?.okButton?.setOnClickListener {
                    dialog.dismiss()
                    // Status -1 leads to the identification form, started with
                    // FLAG_ACTIVITY_NEW_TASK; every other status opens the verification result
                    // screen.
                    if (authStatus == -1) {
                        val intent = Intent(
                            ApplicationUtils.getTopActivity(),
                            IdentificationInfoActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        ApplicationUtils.getTopActivity().startActivity(intent)
                    } else {
                        ApplicationUtils.getTopActivity().startActivity(
                            Intent(
                                ApplicationUtils.getTopActivity(),
                                VerifiedResultActivity::class.java
                            )
                        )
                    }
                }
            }
        }
    }
}
