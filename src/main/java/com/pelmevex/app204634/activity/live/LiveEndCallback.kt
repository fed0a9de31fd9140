/*
 * Callback for a live-status request that stops streaming and leaves the live screen, but only
 * when the request was not a subscription check. On success it also stops any playing music and
 * collects summary figures from the activity and the response into a bundle. It opens
 * LiveFinishActivity with that bundle before finishing. On other return codes it only stops the
 * stream and finishes. The failure and after hooks do nothing.
 */
package com.pelmevex.app204634.activity.live

import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.entity.live.LiveEntity
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.util.live.AudioPlayerUtil
import com.pelmevex.app204634.util.live.stopStreaming
import com.pelmevex.app204634.base.retrofit.QfCallback
import retrofit2.Call

class LiveEndCallback(
    private var isSubscribe: Boolean,
    private var activity: StartLiveActivity
) : QfCallback<BaseEntity<LiveEntity>>() {
    override fun onSuc(liveBean: BaseEntity<LiveEntity>?) {
        if (!isSubscribe) {
            try {
                activity.isStatusPolling = true
                stopStreaming()
                if (AudioPlayerUtil.isPlaying()) {
                    AudioPlayerUtil.stopPlay()
                }
                val bundle = Bundle()
                bundle.putString(
                    "avatar",
                    activity.liveBean?.data?.user?.avatar
                )
                bundle.putString("duration", activity.durationText)
                bundle.putString(
                    "hot",
                    activity.binding?.layoutProcessing?.layoutTopProcessing?.tvHotTopStartliveProcessing?.text.toString()
                )
                bundle.putString(
                    "look",
                    activity.binding?.layoutProcessing?.tvLookTopStartliveProcessing?.text.toString()
                        .replace("观看", "")
                )
                bundle.putString(
                    "gift",
                    if (liveBean?.data?.gift_num != null) liveBean?.data?.gift_num else "0"
                )
                bundle.putString(
                    "num",
                    "${liveBean?.data?.live_num}"
                )
                Intent(
                    activity,
                    LiveFinishActivity::class.java
                ).apply {
                    putExtras(bundle)
                    activity?.startActivity(this)
                }
                activity.finish()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onFail(
        call: Call<BaseEntity<LiveEntity>>?,
        t: Throwable?,
        errorCode: Int
    ) {
    }

    override fun onOtherRet(bean: BaseEntity<LiveEntity>?, ret: Int) {
        if (!isSubscribe) {
            stopStreaming()
            activity.finish()
        }
    }

    override fun onAfter() {}
}
