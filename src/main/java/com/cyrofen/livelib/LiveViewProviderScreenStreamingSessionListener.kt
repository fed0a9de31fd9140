/*
 * Screen-streaming counterpart of the camera session listener. Restart and audio-failure codes
 * pass through unchanged by a safe call, and preview size and FPS choices are declined. Unlike the
 * camera version, the list parameters here allow null elements.
 */
package com.cyrofen.livelib

import android.hardware.Camera
import com.cyrofen.base.live.listener.StreamSessionListener
import com.qiniu.pili.droid.streaming.StreamingSessionListener

/**
 * The listener may be null; events are still claimed as handled even when there is no listener.
 */
class LiveViewProviderScreenStreamingSessionListener(private val streamSessionListener: StreamSessionListener?) : StreamingSessionListener {
    override fun onRestartStreamingHandled(errorCode: Int): Boolean {
        streamSessionListener?.onRestartStreamingHandled(errorCode)
        // Returning true marks the restart event as handled.
        return true
    }

    override fun onRecordAudioFailedHandled(errorCode: Int): Boolean {
        streamSessionListener?.onRecordAudioFailedHandled(errorCode)
        return true
    }

    // 选择预览尺寸
    override fun onPreviewSizeSelected(list: List<Camera.Size?>?): Camera.Size? {
        // Returning null does not choose a preview size.
        return null
    }

    // 选择预览FPS
    override fun onPreviewFpsSelected(list: List<IntArray?>?): Int {
        // Returning -1 does not choose an FPS range.
        return -1
    }

}
