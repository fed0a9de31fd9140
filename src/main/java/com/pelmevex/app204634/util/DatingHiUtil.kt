/*
 * Network helpers for the dating feature: fetching the greeting list, prompting a name change and
 * sending a greeting. Each request goes through RetrofitUtils with a QfCallback. loadHiList hands
 * its results to the caller, while checkNameChange and sayHi act on the top activity captured
 * before the request. The stored flag needChangeMeetName stops the name prompt once the user has
 * answered it either way.
 */
package com.pelmevex.app204634.util

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.pelmevex.app204634.apiservice.MeetNameService
import network.api.MeetService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.My.EditDatingNameActivity
import com.pelmevex.app204634.activity.My.PayMakeFriendsActivity
import com.pelmevex.app204634.entity.home.NameInfoEntity
import com.pelmevex.app204634.entity.pai.PaiHiEntity
import com.pelmevex.app204634.wedgit.dialog.PayOptionDialog
import com.quadalio.qfim.core.IMCore
import com.miterix.dbhelper.model.im.QfMessage
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.pai.PaiChatEntity
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.StringUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import com.cyrofen.base.util.IMHelper
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import app.setting.AppSettings

object DatingHiUtil {
    /**
     * Reports through one callback with a type code: 0 on success, 1 when the server returns
     * another ret code (the response is passed along), and 2 on failure with a null entity.
     */
    fun loadHiList(
        mUid: Int, successResult: (entity: BaseEntity<List<PaiHiEntity.PaiHiData>>?, type: Int) -> Unit
    ) {
        RetrofitUtils.getInstance().create(MeetService::class.java).getHiList(mUid).enqueue(
            object :
                QfCallback<BaseEntity<List<PaiHiEntity.PaiHiData>>>() {
                override fun onSuc(entity: BaseEntity<List<PaiHiEntity.PaiHiData>>?) {
                    successResult(entity, 0)
                }

                override fun onFail(call: Call<BaseEntity<List<PaiHiEntity.PaiHiData>>>?, t: Throwable?, httpCode: Int) {
                    successResult(null, 2)
                }

                override fun onOtherRet(response: BaseEntity<List<PaiHiEntity.PaiHiData>>?, ret: Int) {
                    successResult(response, 1)
                }

                override fun onAfter() {
                }
            }
        )
    }

    fun checkNameChange() {
        // Runs only when the advanced dating setting equals 1 and the stored flag, which defaults
        // to true, has not been cleared by an earlier answer.
        if (AppSettings.getInstance().openJiaoyouAdvanced == 1) {
            val needChange = SpUtils.getInstance().getBoolean("needChangeMeetName", true)
            if (!needChange) return
            // The activity is captured before the request, so the dialog targets whatever was on
            // top at call time.
            val activity = ActivityUtils.getTopActivity()
            val apiCall: Call<BaseEntity<NameInfoEntity>>? =
                RetrofitUtils.getInstance().create(MeetNameService::class.java).getMeetNameInfo()
            if (apiCall != null) {
                apiCall.enqueue(NameChangeCallback(activity))
            }
        }
    }

    /**
     * Shows the change-name dialog only when need_change is 1 and the activity is still alive.
     * Failures and other ret codes are ignored, so the flag stays set and the check repeats on the
     * next call.
     */
    class NameChangeCallback(private val activity: Activity) :
        QfCallback<BaseEntity<NameInfoEntity>>() {

        override fun onSuc(entity: BaseEntity<NameInfoEntity>?) {
            val isNeedChange = (entity?.data?.need_change == 1)
            if (activity.isFinishing || activity.isDestroyed) return
            if (isNeedChange) {
                val custom2btnDialog = Custom2btnDialog(activity)
                custom2btnDialog.showInfo(
                    activity.getString(R.string.attention),
                    activity.getString(R.string.change_desc),
                    activity.getString(R.string.go_change),
                    activity.getString(R.string.countinue_use)
                )
                // Either button clears the flag; OK also opens the edit screen with the current
                // nickname and the server's name list.
                custom2btnDialog.getOkButton().setOnClickListener { view ->
                    SpUtils.getInstance().putBoolean("needChangeMeetName", false)
                    custom2btnDialog.dismiss()
                    val intent = Intent(activity, EditDatingNameActivity::class.java)
                    intent.putExtra("name", entity?.data?.nickname)
                    val nameList: List<String>? = entity?.data?.list
                    // The cast requires the list to be an ArrayList at runtime; a null list passes
                    // through as null.
                    intent.putStringArrayListExtra("list", nameList as ArrayList<String>?)
                    activity.startActivity(intent)
                }
                custom2btnDialog.getCancelButton().setOnClickListener { view ->
                    SpUtils.getInstance().putBoolean("needChangeMeetName", false)
                    custom2btnDialog.dismiss()
                }
            }
        }

        override fun onFail(call: Call<BaseEntity<NameInfoEntity>>?, t: Throwable?, httpCode: Int) {
        }

        override fun onOtherRet(response: BaseEntity<NameInfoEntity>?, ret: Int) {
        }

        override fun onAfter() {
        }
    }

    /**
     * Sends a greeting to uid with the chosen notify text. On success it may show a pay dialog and
     * may forward a private message, and it always ends with a success toast.
     */
    fun sayHi(uid: Int, notifytextId: Int) {
        val activity = ActivityUtils.getTopActivity()
        RetrofitUtils.getInstance().create(MeetService::class.java).sayHi(uid, notifytextId, 1).enqueue(
            object :
                QfCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
                override fun onSuc(entity: BaseEntity<PaiChatEntity.PaiChatData>?) {
                    val alertText = entity?.data?.say_hi_alert ?: ""
                    // The pay dialog appears only for a non-empty say_hi_alert while the captured
                    // activity is alive; its action opens the pay-for-friends screen.
                    if (!StringUtils.isEmpty(alertText) && !activity.isFinishing && !activity.isDestroyed) {
                        val dialog = PayOptionDialog(activity, 3, alertText) {
                            activity.startActivity(Intent(activity, PayMakeFriendsActivity::class.java))
                        }
                        dialog.show()
                    }
                    // The message is forwarded only when the advanced setting is not 1 and the
                    // response carries a non-empty message. The send result is ignored.
                    if (AppSettings.getInstance().openJiaoyouAdvanced != 1) {
                        val data = entity?.data
                        val message = data?.message
                        if (data != null && message != null && message.isNotEmpty()) {
                            // 打招呼成功后，如果还有私聊消息则自动发送
                            IMHelper.sendMessage(data, object : IMCore.IMCallback {
                                override fun onError(message: QfMessage, code: Int, reason: String) {

                                }

                                override fun onSuccess(message: QfMessage) {

                                }

                            })
                        }
                    }
                    Toast.makeText(activity, activity.getString(R.string.sayhi_success), Toast.LENGTH_SHORT).show()
                }

                // Failures and other ret codes show nothing to the user.
                override fun onFail(call: Call<BaseEntity<PaiChatEntity.PaiChatData>>?, t: Throwable?, httpCode: Int) {
                }

                override fun onOtherRet(response: BaseEntity<PaiChatEntity.PaiChatData>?, ret: Int) {
                }

                override fun onAfter() {
                }
            }
        )
    }
}
