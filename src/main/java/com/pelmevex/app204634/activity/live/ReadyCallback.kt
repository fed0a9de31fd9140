/*
 * Posts message 100 to the activity's UI handler when the message looper starts, unless the
 * activity is already destroyed.
 */
package com.pelmevex.app204634.activity.live

import com.pelmevex.app204634.util.live.MsgLooper

class ReadyCallback(private var activity: StartLiveActivity) : MsgLooper {


    override fun startMsgLooper() {
        if (!activity.activityDestroyed) {
            activity.uiHandler.sendEmptyMessage(100)
        }
    }

}
