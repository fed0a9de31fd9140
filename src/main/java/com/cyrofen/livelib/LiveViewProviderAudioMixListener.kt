/*
 * Each SDK call is forwarded at once with nothing stored, and progress passes current and total
 * through unchanged.
 */
package com.cyrofen.livelib

import com.cyrofen.base.live.listener.AudioMixListener
import com.qiniu.pili.droid.streaming.microphone.OnAudioMixListener

/**
 * Adapts the SDK's audio mix callbacks to AudioMixListener.
 */
class LiveViewProviderAudioMixListener(private val audioMixListener: AudioMixListener) : OnAudioMixListener {
    override fun onStatusChanged(status: OnAudioMixListener.MixStatus?) {
        // The status value is dropped; the listener is told only that the status changed.
        audioMixListener.onStatusChanged()
    }

    override fun onProgress(current: Long, total: Long) {
        audioMixListener.onProgress(current, total)
    }
}
