package com.cyrofen.livelib

import com.qiniu.pili.droid.streaming.StreamStatusCallback
import com.qiniu.pili.droid.streaming.StreamingProfile

/**
 * Stream status updates are received here and dropped.
 */
class LiveViewProviderInitClosure1x1 : StreamStatusCallback {
    override fun notifyStreamStatusChanged(streamStatus: StreamingProfile.StreamStatus?) {
    }
}
