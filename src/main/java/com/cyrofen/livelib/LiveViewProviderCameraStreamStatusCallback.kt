/*
 * Empty status callback for camera streaming; a null status is accepted and ignored like any
 * other.
 */
package com.cyrofen.livelib

import com.qiniu.pili.droid.streaming.StreamStatusCallback
import com.qiniu.pili.droid.streaming.StreamingProfile

/**
 * Stream status updates are received here and dropped.
 */
class LiveViewProviderCameraStreamStatusCallback : StreamStatusCallback {
    override fun notifyStreamStatusChanged(streamStatus: StreamingProfile.StreamStatus?) {
    }
}
