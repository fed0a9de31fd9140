/*
 * Full-width dialog pinned to the bottom that offers to block or report the user given by userid,
 * or to cancel. Both actions check login first and send a logged-out user to the login page
 * instead. The dialog closes after every choice. hostContext is the construction context, and it
 * is used for sizing, reporting and the success toast.
 */
package com.pelmevex.app204634.wedgit.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import com.pelmevex.app204634.R
import com.pelmevex.app204634.util.PageNavigator
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.common.ReportManager
import com.miterix.utilslibrary.DensityUtil
import com.miterix.dbhelper.utils.UserDataUtils
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.apiservice.ChatService
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

class ReportShieldDialog(context: Context, var userid: Int) : Dialog(context, R.style.transparent_dialog) {
    lateinit var shieldTv: TextView
    lateinit var reportTv: TextView
    lateinit var cancleTv: TextView
    var hostContext: Context = context

    init {
        initView()
    }

    private fun initView() {
        setContentView(R.layout.dialog_report_shield)
        shieldTv = findViewById(R.id.tv_shield_dialog)
        reportTv = findViewById(R.id.tv_report_dialog)
        cancleTv = findViewById(R.id.tv_dialog_report_shield)

        this.setCanceledOnTouchOutside(false)
        // Sets the window to screen width with wrap-content height. This is done after
        // setContentView so the window has its content.
        window?.setLayout(DensityUtil.getScreenWidth(hostContext), FrameLayout.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        shieldTv.setOnClickListener {
            if (!UserDataUtils.getInstance().isLogin) {
                PageNavigator.launchLoginFromAppContext()
            } else {
                blockUser()
            }
            // Dismisses at once, without waiting for the block request, so the later toast relies
            // on hostContext rather than on the dialog.
            dismiss()
        }
        reportTv.setOnClickListener {
            if (!UserDataUtils.getInstance().isLogin) {
                PageNavigator.launchLoginFromAppContext()
            } else {
                ReportManager.reportPersonHome(hostContext, userid)
            }
            dismiss()
        }
        cancleTv.setOnClickListener {
            dismiss()
        }
    }

    private fun blockUser() {
        RetrofitUtils.getInstance().create(ChatService::class.java)
            .black_add("$userid")?.enqueue(object : QfCallback<BaseEntity<Void>>() {
                // Failures, other return codes and completion are ignored; only success gives
                // feedback.
                override fun onFail(call: Call<BaseEntity<Void>>?, e: Throwable?, httpCode: Int) {
                }

                override fun onSuc(response: BaseEntity<Void>?) {
                    Toast.makeText(hostContext, hostContext.getString(R.string.block_success), Toast.LENGTH_SHORT).show()
                }

                override fun onOtherRet(data: BaseEntity<Void>?, code: Int) {
                }

                override fun onAfter() {
                }

            })
    }
}
