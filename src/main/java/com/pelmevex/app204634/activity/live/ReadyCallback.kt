package com.pelmevex.app204634.activity.live

import com.cyrofen.base.wedgit.listener.StreamReadyListener

class ReadyCallback(private var activity: StartLiveActivity) : StreamReadyListener {


    override fun onReady() {
        // Skip posting once the activity is destroyed so the handler never drives UI on a dead
        // screen.
        if (!activity.activityDestroyed) {
            activity.uiHandler.sendEmptyMessage(100)
        }
    }

}
