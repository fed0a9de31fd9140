/*
 * Declares the live-streaming surface a caller drives. It covers setup through init or
 * startWithSurface with stream-state and session listeners, the preview and streaming lifecycle,
 * camera, audio and beauty controls, and read-only status flags, and it lets implementations be
 * swapped behind one type.
 */
package media.stream

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * 直播/推流 SDK 抽象层。
 */
interface LiveStreamer {

    /**
     * Receives the publish URL, the output width and height, and two listeners for stream state
     * and session events, while isDebug is handed to the implementation.
     */
    fun init(
        mContext: Context,
        publishURL: String,
        width: Int,
        height: Int,
        mediaStreamingListener: com.cyrofen.base.live.listener.StreamStateChangedListener,
        streamSessionListener: com.cyrofen.base.live.listener.StreamSessionListener,
        isDebug: Boolean
    )

    /**
     * Setup variant that also receives the GLSurfaceView used for the camera preview.
     */
    fun startWithSurface(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: com.cyrofen.base.live.listener.StreamStateChangedListener,
        mStreamSessionListener: com.cyrofen.base.live.listener.StreamSessionListener,
        isDebug: Boolean
    )

    fun startPreview()
    fun stopPreview()
    fun stopStreaming()
    fun release()
    fun pause()
    fun resume()

    fun switchCamera()
    fun setFlashOn(isOpen: Boolean)
    fun setOrientation(orientation: Int)
    fun onFocusTouch(e: MotionEvent?, viewGroup: ViewGroup?, view: View?)

    fun setBeautyLevel(level: Int)
    fun startStreaming()
    fun stopAudioMix()
    fun startAudioMix(filePath: String, openPlayback: Boolean, audioMixListener: com.cyrofen.base.live.listener.AudioMixListener)
    fun reconnect()

    fun setMirror(isOpenMirror: Boolean)
    fun setMute(isMute: Boolean)
    fun setPublishUrl(publishURL: String)
    fun setVolume(vol: Int)
    fun setAutoFocusEnabled(isOpen: Boolean)

    fun login(context: Context, userId: String)
    fun bindActivity(activity: Activity)
    fun setCallback(callBack: streaming.StreamCallback)
    fun restartStream()
    fun updateProgress(pro: Int, max: Int)

    /**
     * Read-only state flags, where status is a plain integer whose values this interface does not
     * fix.
     */
    val isRecording: Boolean
    val filter: Boolean
    val status: Int
    val isAudioMixing: Boolean
    val isMicOn: Boolean
    val isBeautyEnabled: Boolean
    val isConnected: Boolean
    val isFlashSupported: Boolean
    val isPreviewing: Boolean
    val isStreaming: Boolean

    /**
     * Reports whether the implementation accepts the given publish URL.
     */
    fun isUrlValid(publishURLFromServer: String): Boolean
}
