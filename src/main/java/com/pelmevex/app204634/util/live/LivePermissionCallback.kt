/*
 * Turns the live-permission reply into a dialog or the start-live screen, and reads the context
 * through an AtomicReference when the reply is handled. onSuc picks the branch from data.status.
 * onAfter closes the progress dialog held in the other reference. Failures and other ret codes add
 * nothing here.
 */
package com.pelmevex.app204634.util.live

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import com.pelmevex.app204634.activity.live.StartLiveActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import java.util.concurrent.atomic.AtomicReference
import retrofit2.Call

/**
 * Handles the live-permission reply; context and dialog are read through references and must still
 * be set when the reply arrives.
 */
class LivePermissionCallback(private val mContext: AtomicReference<Context?>, private val dialog: AtomicReference<ProgressDialog?>) : QfCallback<BaseEntity<LiveEntity>>() {
    override fun onFail(call: Call<BaseEntity<LiveEntity>>?, t: Throwable?, httpCode: Int) {

    }

    override fun onOtherRet(response: BaseEntity<LiveEntity>?, ret: Int) {
    }

    override fun onSuc(response: BaseEntity<LiveEntity>?) {
        // Statuses 1, 2 and 3 show dialogs; any other value, including null, opens
        // StartLiveActivity.
        val status = response?.data?.status
        when {
            status == 1 -> {
                // Status 1 shows only the message; statuses 2 and 3 go to the same showDialog call
                // with their own status number and the permission string.
                StartLiveUtil.showLDialog(mContext.get()!!, response?.data?.message ?: "")
            }
            status == 2 -> {
                StartLiveUtil.showDialog(mContext.get()!!, response?.data?.message ?: "", 2, response?.data?.permission
                        ?: "")
            }
            status == 3 -> {
                StartLiveUtil.showDialog(mContext.get()!!, response?.data?.message ?: "", 3, response?.data?.permission
                        ?: "")
            }
            else -> {
                // status1 is the nested live entry's own status, which is separate from the
                // reply-level status that chose this branch.
                val status1 = response?.data?.live?.data?.status
                val intent = Intent(mContext.get(), StartLiveActivity::class.java)
                // Extras are put even when null, so the activity must handle missing values.
                intent.putExtra("live", response?.data?.live)
                intent.putExtra("status", status1)
                intent.putExtra("push_stream", response?.data?.push_stream)
                // push_stream_expire is sent under the key expireTime.
                intent.putExtra("expireTime", response?.data?.push_stream_expire)
                // The activity is started from the context read at this moment, so an empty
                // reference throws here.
                mContext.get()!!.startActivity(intent)
            }
        }
    }

    override fun onAfter() {
        // Runs after success or failure, so the progress dialog is always dismissed; a null dialog
        // throws here.
        dialog.get()!!.dismiss()
    }
}
