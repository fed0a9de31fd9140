/*
 * Turns screen-streaming states into integer codes for StreamStateChangedListener. It holds no
 * streaming manager or provider, so it cannot restart anything; forwarding the code is its only
 * effect. The ext argument is never read.
 */
package com.cyrofen.livelib

import com.cyrofen.base.live.listener.StreamStateChangedListener
import com.qiniu.pili.droid.streaming.StreamingState
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener

/**
 * Maps screen-streaming states to integer codes; 0 to 13 match the camera mapping.
 */
class LiveViewProviderScreenStreamingStateListener(private val streamStateChangedListener: StreamStateChangedListener) : StreamingStateChangedListener {
    //推流成功，失败，关闭等回调
    override fun onStateChanged(streamingState: StreamingState?, ext: Any?) {
        // A null state, or any state not listed here, falls to else and is not reported.
        when (streamingState) {
            // With the same numbering, a listener shared with camera streaming can read these
            // codes without knowing which source sent them.
            StreamingState.PREPARING -> streamStateChangedListener.streamingStateChange(0)
            StreamingState.READY -> streamStateChangedListener.streamingStateChange(1)
            StreamingState.CONNECTING -> streamStateChangedListener.streamingStateChange(2)
            StreamingState.STREAMING -> streamStateChangedListener.streamingStateChange(3)
            // SHUTDOWN is only reported here and never triggers a restart.
            StreamingState.SHUTDOWN -> streamStateChangedListener.streamingStateChange(4)
            StreamingState.IOERROR -> streamStateChangedListener.streamingStateChange(5)
            StreamingState.DISCONNECTED -> streamStateChangedListener.streamingStateChange(6)
            StreamingState.UNKNOWN -> streamStateChangedListener.streamingStateChange(7)
            StreamingState.SENDING_BUFFER_EMPTY -> streamStateChangedListener.streamingStateChange(8)
            StreamingState.SENDING_BUFFER_FULL -> streamStateChangedListener.streamingStateChange(9)
            StreamingState.AUDIO_RECORDING_FAIL -> streamStateChangedListener.streamingStateChange(10)
            StreamingState.INVALID_STREAMING_URL -> streamStateChangedListener.streamingStateChange(11)
            // Example: a stream URL refused as unauthorized reaches the listener as 12 from either
            // streaming mode.
            StreamingState.UNAUTHORIZED_STREAMING_URL -> streamStateChangedListener.streamingStateChange(12)
            StreamingState.TORCH_INFO -> streamStateChangedListener.streamingStateChange(13)
            // Code 14 exists only here, because only screen streaming can report a screen-capture
            // failure.
            StreamingState.REQUEST_SCREEN_CAPTURING_FAIL -> streamStateChangedListener.streamingStateChange(14)
            else -> {
            }
        }
    }
}
