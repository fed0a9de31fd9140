/*
 * Wraps the streaming SDK behind ILiveProvider so callers can push either camera video or screen
 * capture to an RTMP publish URL. Camera streaming runs through one MediaStreamingManager built in
 * init. Later calls for zoom, focus, filter, torch, mute, mirror, orientation and audio mixing all
 * go through that manager with safe calls, so they do nothing while it is null. Screen streaming
 * uses a separate ScreenStreamingManager kept in the companion object, plus a foreground
 * StreamService started and stopped beside it. init must run before updateUrl, setCurrenScreen or
 * changeScreen, and initScreen before updateScreenStreamingUrl, because those read lateinit
 * profiles.
 */
package com.cyrofen.livelib

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.hardware.Camera
import android.media.AudioFormat
import android.opengl.GLSurfaceView
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.cyrofen.base.live.ILiveProvider
import com.cyrofen.base.live.listener.AudioMixListener
import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.cyrofen.base.live.listener.StreamSessionListener
import com.cyrofen.base.live.listener.StreamStateChangedListener
import com.qiniu.pili.droid.streaming.AVCodecType
import com.qiniu.pili.droid.streaming.CameraStreamingSetting
import com.qiniu.pili.droid.streaming.MediaStreamingManager
import com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting
import com.qiniu.pili.droid.streaming.ScreenSetting
import com.qiniu.pili.droid.streaming.ScreenStreamingManager
import com.qiniu.pili.droid.streaming.StreamingEnv
import com.qiniu.pili.droid.streaming.StreamingProfile
import com.qiniu.pili.droid.streaming.microphone.AudioMixer
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils

import java.io.IOException

/**
 * The Boolean fields hold the last requested state, so the getters answer from memory instead of
 * querying the SDK.
 */
class LiveViewProvider : ILiveProvider {

    /**
     * Starts true and is flipped by setCurrenScreen and changeScreen; changeScreen reads it to
     * decide which way to rotate.
     */
    private var isPortrait = true
    private var mMediaStreamingManager: MediaStreamingManager? = null
    private lateinit var mProfile: StreamingProfile
    private lateinit var mScreenProfile: StreamingProfile
    /**
     * Only initScreen assigns this, and only the screen-streaming service start and stop use it;
     * while it is null those context calls are skipped.
     */
    private var context: Context? = null
    private lateinit var mCameraStreamingSetting: CameraStreamingSetting
    /**
     * Kept in sync with the "liveCamera" preference as 1 for front and 0 for back, so the next
     * init reopens the same camera.
     */
    private var isFrontCamera: Boolean = false
    private var isBeautyOpen: Boolean = true
    private var isSplashOpen: Boolean = false
    private var isMuteOpen: Boolean = false
    private var mAudioMixer: AudioMixer? = null
    private var isPlayAudio: Boolean = false
    private var isOpenMirror: Boolean = false
    private var mServiceIntent: Intent? = null
    private var isScreenStreaming: Boolean = false

    companion object {
        @JvmField
        var mScreenStreamingManager: ScreenStreamingManager? = null
    }


    /**
     * Must run before any streaming manager is constructed; QoS reporting is switched off here for
     * the whole process.
     */
    override fun initOnApplication(context: Context, userId: String) {
        StreamingEnv.init(context, userId)
        StreamingEnv.setQoSEnabled(false)
    }

    /**
     * The SDK result reaches the caller's callback through the wrapper class.
     */
    override fun authorization(callBack: AuthenticationResultCallback) {
        StreamingEnv.checkAuthentication(LiveViewProviderAuthorizationCallback(callBack))
    }

    override fun init(
        mcontext: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: StreamStateChangedListener,
        mStreamSessionListener: StreamSessionListener,
        isDebug: Boolean
    ) {

        // Any exception during setup is printed and swallowed. If it happens before mProfile is
        // assigned, later calls that read mProfile throw UninitializedPropertyAccessException.
        try {
            // An empty or missing server URL falls back to this literal; a non-empty one replaces
            // it.
            var rtmpURL = "rtmpp://xxxx/xx/x"
            if (!TextUtils.isEmpty(publishURLFromServer)) {
                rtmpURL = publishURLFromServer
            }
            LogUtils.i("===", rtmpURL)
            mProfile = StreamingProfile()
            mProfile.setVideoQuality(22)
                .setAudioQuality(21)
                .setEncodingSizeLevel(4)
                .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
                .setBitrateAdjustMode(StreamingProfile.BitrateAdjustMode.Auto)
                .setPublishUrl(rtmpURL)

            // Only a stored value of exactly 1 selects the front camera; a missing key reads as 0,
            // meaning back.
            val cameraIdStr = SpUtils.getInstance().getInt("liveCamera", 0)
            if (cameraIdStr == 1) {
                isFrontCamera = true
            }
            // Writes the value back in normalized form, so an unexpected stored value such as 5
            // becomes 0.
            SpUtils.getInstance().putInt("liveCamera", if (isFrontCamera) 1 else 0)


            mCameraStreamingSetting = CameraStreamingSetting()
            // Uses the same stored value as isFrontCamera, so the opened camera and the flag
            // agree: 1 gives camera id 1, anything else gives 0.
            mCameraStreamingSetting.setCameraId(if (cameraIdStr == 1) 1 else 0)
                .setBuiltInFaceBeautyEnabled(true) // Using sdk built in face beauty algorithm
                .setVideoFilter(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY) // Using sdk built in face beauty algorithm
                .setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)
                .setContinuousFocusModeEnabled(true).setRecordingHint(false)
                .setResetTouchFocusDelayInMs(3000)
            val microphoneStreamingSetting = MicrophoneStreamingSetting()
            microphoneStreamingSetting.setChannelConfig(AudioFormat.CHANNEL_IN_STEREO)
            // Passing the application context keeps the manager from holding the activity; both
            // video and audio use hardware codecs.
            mMediaStreamingManager = MediaStreamingManager(
                mcontext.applicationContext,
                mCameraPreviewSurfaceView,
                AVCodecType.HW_VIDEO_WITH_HW_AUDIO_CODEC
            )
            mMediaStreamingManager?.let {
                it.setAutoRefreshOverlay(true)
                it.setNativeLoggingEnabled(isDebug)
                it.setStreamStatusCallback(LiveViewProviderCameraStreamStatusCallback())
                // The state listener also receives this provider and the manager itself.
                it.setStreamingStateListener(LiveViewProviderCameraStreamingStateListener(mStreamStateChangedListener, this, it))
                it.setStreamingSessionListener(LiveViewProviderCameraStreamingSessionListener(mStreamSessionListener))
                it.setAudioSourceCallback(LiveViewProviderCameraAudioSourceCallback())
                it.setStreamingPreviewCallback(LiveViewProviderCameraPreviewCallback())
                it.setSurfaceTextureCallback(LiveViewProviderCameraSurfaceTextureCallback())

                it.setCameraErrorCallback { errorCode, _ ->
                    // 2: the camera is held by another app
                    if (errorCode == 2) {
                        Toast.makeText(mcontext, "摄像头已被其他应用占用", Toast.LENGTH_LONG)
                            .show()
                    }
                }

                // Setup ends with prepare; streaming starts only later through startStreaming or
                // updateUrl.
                it.prepare(mCameraStreamingSetting, microphoneStreamingSetting, mProfile)

            }

        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    override fun initScreen(
        mContext: Context,
        publishURLFromServer: String,
        width: Int,
        height: Int,
        mStreamStateChangedListener: StreamStateChangedListener,
        mStreamSessionListener: StreamSessionListener,
        isDebug: Boolean
    ) {
        // Same empty-URL fallback as init.
        val rtmpURL = if (!TextUtils.isEmpty(publishURLFromServer)) publishURLFromServer else "rtmpp://xxxx/xx/x"
        context = mContext

        mScreenProfile = StreamingProfile()
        // The preferred encoding size matches the ScreenSetting size below, so the capture and the
        // encoded frames share width × height.
        mScreenProfile.setVideoQuality(20)
            .setAudioQuality(11)
            .setEncodingSizeLevel(1)
            .setEncoderRCMode(StreamingProfile.EncoderRCModes.QUALITY_PRIORITY)
            .setPreferredVideoEncodingSize(width, height)
            .setPublishUrl(rtmpURL)
        val screenSetting = ScreenSetting()
        screenSetting.setSize(width, height)
        screenSetting.setDpi(1)

        // Replaces the shared companion instance; the manager it held before is not destroyed
        // here.
        mScreenStreamingManager = ScreenStreamingManager()
        mScreenStreamingManager?.apply {
            setStreamingStateListener(LiveViewProviderScreenStreamingStateListener(mStreamStateChangedListener))

            setAudioSourceCallback(LiveViewProviderScreenAudioSourceCallback())

            setStreamingSessionListener(LiveViewProviderScreenStreamingSessionListener(mStreamSessionListener))

            // The microphone setting argument is null here, unlike the camera path.
            prepare(mContext, screenSetting, null, mScreenProfile)

            setStreamStatusCallback(LiveViewProviderScreenStreamStatusCallback())

            setNativeLoggingEnabled(isDebug)
        }

    }

    /**
     * Stops, swaps the URL in the stored profile, reapplies it and restarts. It returns what
     * startStreaming reports, or false when there is no manager or any step throws.
     */
    override fun updateUrl(publishURLFromServer: String): Boolean {
        try {
            mMediaStreamingManager?.stopStreaming();
            mProfile.setPublishUrl(publishURLFromServer);
            mMediaStreamingManager?.setStreamingProfile(mProfile);
            return mMediaStreamingManager?.startStreaming() ?: false
        } catch (e: Exception) {
            e.printStackTrace();
            return false
        }
    }

    /**
     * Unlike updateUrl, this does not restart, so a caller must call startScreenStreaming again to
     * publish to the new URL.
     */
    override fun updateScreenStreamingUrl(publishURLFromServer: String) {
        try {
            mScreenStreamingManager?.stopStreaming()
            mScreenProfile.setPublishUrl(publishURLFromServer);
            mScreenStreamingManager?.setStreamingProfile(mScreenProfile);
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }

    /**
     * Reports 0 when no camera manager exists.
     */
    override fun getMaxZoom(): Int {
        return mMediaStreamingManager?.maxZoom ?: 0
    }

    override fun isZoomSupport(): Boolean {
        return mMediaStreamingManager?.isZoomSupported ?: false
    }

    override fun setZoomValued(zoomValue: Int) {
        mMediaStreamingManager?.setZoomValue(zoomValue);
    }

    /**
     * A null event taps at (0, 0); the float coordinates are truncated toward zero.
     */
    override fun singleTapUp(e: MotionEvent?, viewGroup: ViewGroup?, view: View?) {
        mMediaStreamingManager?.apply {
            setFocusAreaIndicator(viewGroup, view);
            doSingleTapUp((e?.x ?: 0F).toInt(), (e?.y ?: 0F).toInt());
        }
    }

    override fun resume() {
        try {
            mMediaStreamingManager?.resume();
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun pause() {
        try {
            mMediaStreamingManager?.pause()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun destory() {
        try {
            mMediaStreamingManager?.destroy()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun screenStreamingRelease() {
        try {
            mScreenStreamingManager?.destroy()
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * Any value other than ORIENTATION_PORTRAIT, including undefined, is treated as landscape.
     */
    override fun setCurrenScreen(orientation: Int) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            isPortrait = true;
            mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
            mMediaStreamingManager?.setStreamingProfile(mProfile)

        } else {
            isPortrait = false;
            mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND);
            mMediaStreamingManager?.setStreamingProfile(mProfile)

        }
        mMediaStreamingManager?.notifyActivityOrientationChanged()


    }


    /**
     * Set to true on every changeScreen call and never reset in this class; internal so other code
     * in the module can read it.
     */
    internal var mOrientationChanged: Boolean = false

    /**
     * Flips the encoding orientation, stops streaming, then asks the activity to rotate. For
     * example, with isPortrait true it switches to LAND and requests landscape. Streaming stays
     * stopped until the caller starts it again.
     */
    override fun changeScreen(activity: Activity) {

        mOrientationChanged = true
        if (isPortrait) {
            isPortrait = false;
            mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.LAND);
            mMediaStreamingManager?.setStreamingProfile(mProfile)
            stopStreaming()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            isPortrait = true;
            mProfile.setEncodingOrientation(StreamingProfile.ENCODING_ORIENTATION.PORT);
            mMediaStreamingManager?.setStreamingProfile(mProfile)
            stopStreaming()
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        mMediaStreamingManager?.notifyActivityOrientationChanged()



    }


    /**
     * Toggles from the remembered flag rather than querying the camera, then persists the choice
     * for the next init.
     */
    override fun switchCamera() {
        val cameraId: CameraStreamingSetting.CAMERA_FACING_ID;
        if (isFrontCamera) {
            isFrontCamera = false;
            cameraId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
        } else {
            isFrontCamera = true;
            cameraId = CameraStreamingSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT;
        }

        mMediaStreamingManager?.switchCamera(cameraId)
        SpUtils.getInstance().putInt("liveCamera", if (isFrontCamera) 1 else 0)


    }

    override fun getFilter(): Boolean {
        return isBeautyOpen
    }

    /**
     * BEAUTY when open and NONE when closed, matching the filter init enables by default.
     */
    override fun switchFilter(isOpen: Boolean) {
        isBeautyOpen = isOpen
        if (isBeautyOpen) {
            mMediaStreamingManager?.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_BEAUTY)
        } else {
            mMediaStreamingManager?.setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE.VIDEO_FILTER_NONE)
        }
    }

    override fun getSplash(): Boolean {
        return isSplashOpen
    }

    /**
     * The flag is stored even when no manager exists to switch the torch.
     */
    override fun switchSplash(isOpen: Boolean) {
        isSplashOpen = isOpen
        if (isSplashOpen) {
            mMediaStreamingManager?.turnLightOn()
        } else {
            mMediaStreamingManager?.turnLightOff()

        }
    }

    override fun getMute(): Boolean {
        return isMuteOpen
    }

    /**
     * The flag is stored even when no manager exists to apply it.
     */
    override fun switchMute(isMute: Boolean) {
        isMuteOpen = isMute
        if (isMuteOpen) {
            mMediaStreamingManager?.mute(true)
        } else {
            mMediaStreamingManager?.mute(false)
        }
    }

    /**
     * Gets the mixer lazily from the manager; if the manager is null, the mixer stays null and the
     * next setAudioFile tries again.
     */
    private fun initAudio(audioMixListener: AudioMixListener) {
        mAudioMixer = mMediaStreamingManager?.audioMixer
        mAudioMixer?.setOnAudioMixListener(LiveViewProviderAudioMixListener(audioMixListener))
    }

    /**
     * The listener only takes effect on the call that creates the mixer; listeners passed on later
     * calls are ignored.
     */
    override fun setAudioFile(filePath: String, openPlayback: Boolean, audioMixListener: AudioMixListener) {
        if (mAudioMixer == null)
            this.initAudio(audioMixListener)

        if (openPlayback) {
            mMediaStreamingManager?.startPlayback()
        }
        try {
            mAudioMixer?.setFile(filePath, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps a percentage to the SDK's 0.0–1.0 range for the second volume, with the first fixed at
     * 1.0; for example 50 gives 0.5.
     */
    override fun setVolume(pro: Int) {
        mAudioMixer?.setVolume(1.0F, pro * 1.0f / 100)
    }

    /**
     * Seeks to the fraction pro / max, so 30 of 120 gives 0.25. max must be non-zero, because
     * float division by zero yields Infinity or NaN.
     */
    override fun seekMusic(pro: Int, max: Int) {
        mAudioMixer?.seek(pro * 1.0f / max)
    }

    /**
     * Stopping before starting restarts playback even when it is already running.
     */
    override fun setPlayback() {
        try {
            mMediaStreamingManager?.stopPlayback()
            mMediaStreamingManager?.startPlayback()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    override fun stopPlayback() {
        try {
            mMediaStreamingManager?.stopPlayback()
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    override fun getPlayAudio(): Boolean {
        return isPlayAudio
    }

    /**
     * A running mixer is paused and the flag becomes true only if pause() returns false; an idle
     * one is played and the flag takes play()'s result. With no mixer the flag keeps its value.
     */
    override fun pauseOrPlayAudio() {
        if (mAudioMixer != null) {
            if (mAudioMixer?.isRunning == true) {
                isPlayAudio = mAudioMixer?.pause() == false
            } else {
                isPlayAudio = mAudioMixer?.play() ?: false
            }
        }

    }

    /**
     * Returns false when no mixer has been created.
     */
    override fun stopAudio(): Boolean {
        return mAudioMixer?.stop() ?: false
    }

    /**
     * The SDK call runs on a new thread so the caller is not blocked; its success result is
     * discarded.
     */
    override fun startStreaming() {
        Thread(Runnable {
            mMediaStreamingManager?.startStreaming();

        }).start();

    }

    /**
     * Returns false when init never created a manager.
     */
    override fun stopStreaming(): Boolean {
        return mMediaStreamingManager?.stopStreaming() ?: false
    }

    /**
     * The service intent is built once and reused. startForegroundService exists only on API 26
     * and later. isScreenStreaming is set as soon as the thread is launched, before the SDK
     * reports any result.
     */
    override fun startScreenStreaming() {
        try {
            LogUtils.i("===", "startScreenStreaming");
            if (mServiceIntent == null) {
                mServiceIntent = Intent(context, StreamService::class.java);

            }
            context?.startForegroundService(mServiceIntent);
            Thread(Runnable {
                mScreenStreamingManager?.startStreaming()
            }).start();
            isScreenStreaming = true
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    /**
     * The service is stopped only if startScreenStreaming built its intent earlier.
     */
    override fun stopScreenStreaming() {
        try {
            if (mServiceIntent != null) {
                context?.stopService(mServiceIntent);
            }

            mScreenStreamingManager?.stopStreaming()
            isScreenStreaming = false
        } catch (e: Exception) {
            e.printStackTrace();
        }
    }

    override fun isScreenStreaming(): Boolean {
        return isScreenStreaming
    }

    override fun isMirror(): Boolean {
        return isOpenMirror
    }

    /**
     * Applies the same setting to both the local preview and the encoded stream, so viewers and
     * the streamer see the same orientation.
     */
    override fun setMirror(isMirror: Boolean) {
        isOpenMirror = isMirror
        mMediaStreamingManager?.setPreviewMirror(isOpenMirror)
        mMediaStreamingManager?.setEncodingMirror(isOpenMirror)
    }


}
