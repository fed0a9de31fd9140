/*
 * Empty status callback for screen streaming; a null status is ignored like any other.
 */
package com.cyrofen.livelib

import com.qiniu.pili.droid.streaming.StreamStatusCallback
import com.qiniu.pili.droid.streaming.StreamingProfile

/**
 * Stream status updates during screen streaming are ignored.
 */
class LiveViewProviderScreenStreamStatusCallback : StreamStatusCallback {
    override fun notifyStreamStatusChanged(streamStatus: StreamingProfile.StreamStatus?) {
    }
}
