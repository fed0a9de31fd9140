/*
 * Callback for the start-live request that passes the response data to the activity on success. In
 * its after hook it dismisses the loading dialog and re-enables the start and reserve buttons in
 * both the landscape and portrait layouts. The failure and other-return hooks do nothing.
 */
package com.pelmevex.app204634.activity.live

import com.pelmevex.app204634.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.base.retrofit.QfCallback
import retrofit2.Call

class StartCallback(private var activity: StartLiveActivity) :
    QfCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(liveBean: BaseEntity<LiveEntity>?) {
        activity.handleLiveResponse(liveBean?.data, false)
    }

    override fun onFail(
        call: Call<BaseEntity<LiveEntity>>?,
        t: Throwable?,
        errorCode: Int
    ) {
    }

    override fun onOtherRet(bean: BaseEntity<LiveEntity>?, ret: Int) {}
    override fun onAfter() {
        activity.loadingDialog?.dismiss()
        activity.binding?.layoutBeforeLand?.rlStartStartliveBeforeLand?.isEnabled = true
        activity.binding?.layoutBeforePort?.rlStartStartliveBeforePort?.isEnabled = true
        activity.binding?.layoutBeforeLand?.rlReserveStartliveBeforeLand?.isEnabled = true
        activity.binding?.layoutBeforePort?.rlReserveStartliveBeforePort?.isEnabled = true
    }
}
