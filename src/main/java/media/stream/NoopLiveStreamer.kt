/*
 * Implements LiveStreamer with no behavior at all. Every method returns Unit without reading its
 * arguments, every Boolean flag and isUrlValid report false, and status reports 0. No state is
 * kept between calls, so any method can be called in any order and nothing changes.
 */
package media.stream

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * 空实现，所有方法都不做任何事。用作默认/后备实现，避免未注入实现时崩溃。
 */
class NoopLiveStreamer : LiveStreamer {

    /**
     * Ignores the URL, size, listeners and debug flag, so neither listener is ever called from
     * here.
     */
    override fun init(
        mContext: Context,
        publishURLFromServer: String,
        width: Int,
        height: Int,
        mediaStreamingListener: com.cyrofen.base.live.listener.StreamStateChangedListener,
        streamSessionListener: com.cyrofen.base.live.listener.StreamSessionListener,
        isDebug: Boolean
    ) = Unit

    /**
     * Also ignores the preview surface, so nothing is drawn into the GLSurfaceView.
     */
    override fun startWithSurface(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: com.cyrofen.base.live.listener.StreamStateChangedListener,
        mStreamSessionListener: com.cyrofen.base.live.listener.StreamSessionListener,
        isDebug: Boolean
    ) = Unit

    override fun startPreview() = Unit
    override fun stopPreview() = Unit
    override fun stopStreaming() = Unit
    override fun release() = Unit
    override fun pause() = Unit
    override fun resume() = Unit

    override fun switchCamera() = Unit
    override fun setFlashOn(isOpen: Boolean) = Unit
    override fun setOrientation(orientation: Int) = Unit
    override fun onFocusTouch(event: MotionEvent?, viewGroup: ViewGroup?, view: View?) = Unit

    override fun setBeautyLevel(level: Int) = Unit
    override fun startStreaming() = Unit
    override fun stopAudioMix() = Unit
    /**
     * No mixing starts and audioMixListener is never called, so isAudioMixing stays false
     * afterward.
     */
    override fun startAudioMix(filePath: String, openPlayback: Boolean, audioMixListener: com.cyrofen.base.live.listener.AudioMixListener) = Unit
    override fun reconnect() = Unit

    override fun setMirror(isOpenMirror: Boolean) = Unit
    override fun setMute(isMute: Boolean) = Unit
    override fun setPublishUrl(publishURL: String) = Unit
    override fun setVolume(vol: Int) = Unit
    override fun setAutoFocusEnabled(isOpen: Boolean) = Unit

    override fun login(context: Context, userId: String) = Unit
    override fun bindActivity(activity: Activity) = Unit
    override fun setCallback(callBack: streaming.StreamCallback) = Unit
    override fun restartStream() = Unit
    override fun updateProgress(pro: Int, max: Int) = Unit

    /**
     * Fixed values: isStreaming and isConnected stay false even after startStreaming or reconnect,
     * because no state changes.
     */
    override val isRecording: Boolean get() = false
    override val filter: Boolean get() = false
    /**
     * status is always 0, whatever calls came before.
     */
    override val status: Int get() = 0
    override val isAudioMixing: Boolean get() = false
    override val isMicOn: Boolean get() = false
    override val isBeautyEnabled: Boolean get() = false
    override val isConnected: Boolean get() = false
    override val isFlashSupported: Boolean get() = false
    override val isPreviewing: Boolean get() = false
    override val isStreaming: Boolean get() = false

    /**
     * Returns false for any URL, empty or not.
     */
    override fun isUrlValid(publishURLFromServer: String): Boolean = false
}
