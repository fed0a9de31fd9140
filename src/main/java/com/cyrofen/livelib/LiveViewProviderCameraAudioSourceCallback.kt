/*
 * Registering this callback for camera streaming adds no processing of any audio buffer, whatever
 * its size or end-of-stream flag.
 */
package com.cyrofen.livelib

import com.qiniu.pili.droid.streaming.AudioSourceCallback
import java.nio.ByteBuffer

/**
 * Audio buffers received here are ignored and their contents are not used.
 */
class LiveViewProviderCameraAudioSourceCallback : AudioSourceCallback {
    override fun onAudioSourceAvailable(
        buffer: ByteBuffer?,
        size: Int,
        timestamp: Long,
        eos: Boolean
    ) {
    }
}
