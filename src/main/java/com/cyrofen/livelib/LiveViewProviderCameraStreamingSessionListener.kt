/*
 * Passes the streaming SDK's camera session error codes through unchanged to
 * StreamSessionListener. The two preview callbacks never consult the app listener and ignore the
 * offered lists.
 */
package com.cyrofen.livelib

import android.hardware.Camera
import com.cyrofen.base.live.listener.StreamSessionListener
import com.qiniu.pili.droid.streaming.StreamingSessionListener

/**
 * Forwards restart and audio-failure events to the app listener and always claims them as handled.
 */
class LiveViewProviderCameraStreamingSessionListener(private val streamSessionListener: StreamSessionListener) :
    StreamingSessionListener {

    override fun onRestartStreamingHandled(errorCode: Int): Boolean {
        streamSessionListener.onRestartStreamingHandled(errorCode)
        // Returning true marks the event as handled by this side.
        return true
    }

    /**
     * As with restarts, the code is forwarded and true is returned, whatever the app listener does
     * with it.
     */
    override fun onRecordAudioFailedHandled(errorCode: Int): Boolean {
        streamSessionListener.onRecordAudioFailedHandled(errorCode)
        return true
    }

    override fun onPreviewSizeSelected(list: List<Camera.Size>?): Camera.Size? {
        // Returning null does not choose a preview size.
        return null
    }

    override fun onPreviewFpsSelected(list: List<IntArray>?): Int {
        // Returning -1 does not choose an FPS range.
        return -1
    }
}
