/*
 * On each tick, sends empty message 100 to the activity's handler, but only while the activity is
 * not paused.
 */
package com.pelmevex.app204634.activity.live

import com.cyrofen.base.wedgit.listener.TickListener

/**
 * 回调时若界面未暂停，则向 mHandler 发送消息 100
 */
class DelayedMessageCallback(private val activity: LookLiveActivity) : TickListener {
    override fun onTick() {
        if (!activity.isPaused) {
            activity.mHandler?.sendEmptyMessage(100)
        }
    }
}
