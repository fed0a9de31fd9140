/*
 * Registering this for screen streaming adds no processing of audio, whatever the buffer size or
 * end flag.
 */
package com.cyrofen.livelib

import com.qiniu.pili.droid.streaming.AudioSourceCallback
import java.nio.ByteBuffer

/**
 * Audio buffers received during screen streaming are ignored.
 */
class LiveViewProviderScreenAudioSourceCallback : AudioSourceCallback {
    override fun onAudioSourceAvailable(src: ByteBuffer?, size: Int, tsInNanoTime: Long, isEof: Boolean) {
    }
}
