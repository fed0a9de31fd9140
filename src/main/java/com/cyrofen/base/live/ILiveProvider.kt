/*
 * Defines the contract a live-streaming backend implements: pushing the camera preview to a
 * publish URL, pushing the screen instead, mixing a local audio file into the stream, and camera
 * effects such as mirror, zoom, beauty filter and the splash switch. Results come back through the
 * listener and callback objects passed to authorization, init, initScreen and setAudioFile. Every
 * other method returns nothing, a Boolean or an Int. The interface enforces no call order. Its
 * comments only place initOnApplication in Application startup, init as the push configuration and
 * resume as the call made on returning.
 */
package com.cyrofen.base.live

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cyrofen.base.live.listener.AudioMixListener
import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.cyrofen.base.live.listener.StreamSessionListener
import com.cyrofen.base.live.listener.StreamStateChangedListener

/**
 * Camera streaming and screen streaming have separate entry points: init with startStreaming and
 * stopStreaming, and initScreen with startScreenStreaming, stopScreenStreaming and
 * screenStreamingRelease. Query and toggle methods come in pairs: getMute with switchMute,
 * isMirror with setMirror, getFilter with switchFilter, getSplash with switchSplash, and
 * isZoomSupport with getMaxZoom and setZoomValued.
 */
interface ILiveProvider {

    /**
     * 授权
     */
    fun authorization(callBack: AuthenticationResultCallback)

    /**
     * 推流配置
     */
    fun init(
        context: Context, mCameraPreviewSurfaceView: GLSurfaceView,
        publishURLFromServer: String,
        mStreamStateChangedListener: StreamStateChangedListener,
        mStreamSessionListener: StreamSessionListener,
        isDebug: Boolean
    )

    /**
     * 更新推流地址
     */
    fun updateUrl(publishURLFromServer: String): Boolean

    /**
     * 在 Application 中初始化
     */
    fun initOnApplication(context: Context, userId: String)

    /**
     * 设置镜像
     */
    fun setMirror(isOpenMirror: Boolean)

    /**
     * ==== 执行各种交互:  开始推流  ====
     */
    fun startStreaming()

    /**
     * ==== 执行各种交互:  结束推流  ====
     */
    fun stopStreaming(): Boolean

    /**
     * 初始化屏幕推流
     */
    fun initScreen(
        mContext: Context, publishURL: String, width: Int, height: Int,
        mediaStreamingListener: StreamStateChangedListener,
        streamSessionListener: StreamSessionListener,
        isDebug: Boolean
    )

    /**
     * 设置屏幕推流 Url
     */
    fun updateScreenStreamingUrl(publishURL: String)

    /**
     * 屏幕推流释放
     */
    fun screenStreamingRelease()

    /**
     * 停止屏幕推流
     */
    fun stopScreenStreaming()

    /**
     * 开启屏幕推流
     */
    fun startScreenStreaming()

    /**
     * 单击事件处理
     */
    fun singleTapUp(e: MotionEvent?, viewGroup: ViewGroup?, view: View?)


    /**
     * isMirror
     */
    fun isMirror(): Boolean

    /**
     * isZoomSupport
     */
    fun isZoomSupport(): Boolean

    /**
     * 获取 Max Zoom
     */
    fun getMaxZoom(): Int

    /**
     * setZoomValued
     */
    fun setZoomValued(currentValued: Int)

    /**
     * isScreenStreaming
     */
    fun isScreenStreaming(): Boolean

    /**
     * ==== 摄像头的 前置和后置切换  ====
     */
    fun switchCamera()

    /**
     * 静音切换
     */
    fun switchMute(isMute: Boolean)

    /**
     * 恢复的时候调用
     */
    fun resume()

    /**
     * destory
     */
    fun destory()

    /**
     * pause
     */
    fun pause()


    /**
     * getFilter
     */
    fun getFilter(): Boolean


    /**
     * 切换美颜
     */
    fun switchFilter(isOpen: Boolean)


    /**
     * switchSplash
     */
    fun switchSplash(isOpen: Boolean)

    /**
     * getSplash
     */
    fun getSplash(): Boolean


    /**
     * 设置当前屏幕
     */
    fun setCurrenScreen(orientation: Int)

    /**
     * changeScreen
     */
    fun changeScreen(activity: Activity)


    /**
     * getMute
     */
    fun getMute(): Boolean


    /**
     *  setVolume
     *
     */
    fun setVolume(pro: Int)

    /**
     * getPlayAudio
     */
    fun getPlayAudio(): Boolean


    /**
     * setPlayback
     */
    fun setPlayback()


    /**
     * setAudioFile
     */
    fun setAudioFile(
        filePath: String,
        openPlayback: Boolean,
        audioMixListener: AudioMixListener
    )


    /**
     * pauseOrPlayAudio
     */
    fun pauseOrPlayAudio()


    /**
     * stopPlayback
     */
    fun stopPlayback()


    /**
     * seekMusic
     */
    fun seekMusic(pro: Int, max: Int)

    /**
     * stopAudio
     */
    fun stopAudio():Boolean
}
