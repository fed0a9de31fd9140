/*
 * Forwards each camera-streaming state to StreamStateChangedListener as a fixed integer, and
 * restarts streaming when a SHUTDOWN follows an orientation change. The orientation flag is shared
 * state on LiveViewProvider; it is read and cleared here, so it must be set before the SHUTDOWN
 * that should lead to a restart arrives. The restart goes through the MediaStreamingManager given
 * at construction, and ext is never read.
 */
package com.cyrofen.livelib

import com.cyrofen.base.live.listener.StreamStateChangedListener
import com.qiniu.pili.droid.streaming.MediaStreamingManager
import com.qiniu.pili.droid.streaming.StreamingState
import com.qiniu.pili.droid.streaming.StreamingStateChangedListener

/**
 * Maps SDK streaming states to integer codes for the app listener, and restarts the stream after
 * an orientation change.
 */
class LiveViewProviderCameraStreamingStateListener(
    private val streamStateChangedListener: StreamStateChangedListener,
    private val provider: LiveViewProvider,
    private val mMediaStreamingManager: MediaStreamingManager
) : StreamingStateChangedListener {
    //开启链接成功，失败，关闭等回调
    override fun onStateChanged(streamingState: StreamingState?, ext: Any?) {
        // A null state, or any state not listed here, falls to else and is never forwarded.
        when (streamingState) {
            // Codes run 0 to 13 in this order; the screen-capture mapping uses the same numbers,
            // so keep the two in step.
            StreamingState.PREPARING -> streamStateChangedListener.streamingStateChange(
                0
            )
            StreamingState.READY -> streamStateChangedListener.streamingStateChange(
                1
            )
            StreamingState.CONNECTING -> streamStateChangedListener.streamingStateChange(
                2
            )
            // Example: PREPARING, READY, CONNECTING and STREAMING, arriving in that order, reach
            // the listener as 0, 1, 2, 3.
            StreamingState.STREAMING -> {
                streamStateChangedListener.streamingStateChange(3)
            }
            StreamingState.SHUTDOWN -> {
                // mOrientationChanged is cleared before startStreaming, so one orientation change
                // triggers only one restart even if SHUTDOWN arrives again.
                if (provider.mOrientationChanged) {
                    provider.mOrientationChanged = false
                    // When the flag is false, this call is skipped and SHUTDOWN only yields code
                    // 4.
                    mMediaStreamingManager.startStreaming()
                }
                // Code 4 is still reported after a restart is started, so the listener sees
                // SHUTDOWN either way.
                streamStateChangedListener.streamingStateChange(4)
            }
            StreamingState.IOERROR -> streamStateChangedListener.streamingStateChange(
                5
            )
            StreamingState.DISCONNECTED -> streamStateChangedListener.streamingStateChange(
                6
            )
            StreamingState.UNKNOWN -> streamStateChangedListener.streamingStateChange(
                7
            )
            StreamingState.SENDING_BUFFER_EMPTY -> streamStateChangedListener.streamingStateChange(
                8
            )
            StreamingState.SENDING_BUFFER_FULL -> streamStateChangedListener.streamingStateChange(
                9
            )
            StreamingState.AUDIO_RECORDING_FAIL -> streamStateChangedListener.streamingStateChange(
                10
            )
            StreamingState.INVALID_STREAMING_URL -> streamStateChangedListener.streamingStateChange(
                11
            )
            StreamingState.UNAUTHORIZED_STREAMING_URL -> streamStateChangedListener.streamingStateChange(
                12
            )
            // 13 is the highest code here; REQUEST_SCREEN_CAPTURING_FAIL has no branch, so this
            // listener never forwards 14.
            StreamingState.TORCH_INFO -> streamStateChangedListener.streamingStateChange(
                13
            )
            else -> {
            }
        }
    }
}
