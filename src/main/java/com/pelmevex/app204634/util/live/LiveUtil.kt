/*
 * Exposes top-level functions that each forward one call, with arguments unchanged, to the
 * provider returned by LiveProviderManager.getProvider(), fetched anew on every call. They cover
 * camera push streaming, zoom and tap focus, beauty, filter and mute toggles, background music
 * mixing with ear monitoring, and mirroring. A separate screen-cast path has its own init, URL
 * update, start, stop and release. No state is kept here, so any required call order and every
 * Boolean result come from the provider.
 */
package com.pelmevex.app204634.util.live

import android.app.Activity
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.cyrofen.base.live.LiveProviderManager
import com.cyrofen.base.live.listener.AudioMixListener
import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.cyrofen.base.live.listener.StreamSessionListener
import com.cyrofen.base.live.listener.StreamStateChangedListener

//在 Application 中初始化
fun initApplication(context: Context, userId: String) {
    LiveProviderManager.getProvider().initOnApplication(context, userId)
}

/**
 * 获取直播权限
 */
fun authorization(callBack: AuthenticationResultCallback) {
    // The outcome is delivered only through callBack; this function returns nothing.
    LiveProviderManager.getProvider().authorization(callBack)
}

/**
 * sdk 初始化
 */
fun init(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView,
        push_stream: String,
        mediaStreamingListener: StreamStateChangedListener,
        streamSessionListener: StreamSessionListener,
        isDebug: Boolean
) {
    // All six arguments reach the provider in the same order, and the two listeners are how stream
    // state and session events come back to the caller.
    LiveProviderManager.getProvider().init(
            context,
            mCameraPreviewSurfaceView,
            push_stream,
            mediaStreamingListener,
            streamSessionListener,
            isDebug
    )
}

/**
 * 更新推流链接
 */
fun updateUrl(publishURLFromServer: String): Boolean {
    // The Boolean from the provider is returned as is, with no retry or fallback here.
    return LiveProviderManager.getProvider().updateUrl(publishURLFromServer)
}

/**
 * 恢复 sdk
 */
fun resume() {
    LiveProviderManager.getProvider().resume()
}

/**
 * 暂停sdk
 */
fun pause() {
    LiveProviderManager.getProvider().pause()
}

/**
 * 释放sdk
 */
fun destory() {
    LiveProviderManager.getProvider().destory()
}

/**
 * 点击调焦
 */
fun singleTapUp(e: MotionEvent?, viewGroup: ViewGroup?, view: View?) {
    // Null arguments are forwarded unchanged, so handling them is left to the provider.
    LiveProviderManager.getProvider().singleTapUp(e, viewGroup, view)
}

/**
 * 是否支持调焦
 */
fun isZoomSupport(): Boolean {
    return LiveProviderManager.getProvider().isZoomSupport()
}


/**
 * 获取最大调焦度数
 */
fun getMaxZoom(): Int {
    return LiveProviderManager.getProvider().getMaxZoom()
}

/**
 * 设置调焦度数
 */
fun setZoomValue(i: Int) {
    // Forwards to the provider method named setZoomValued. isZoomSupport and getMaxZoom expose the
    // support flag and upper limit a caller can check first.
    LiveProviderManager.getProvider().setZoomValued(i)
}

/**
 * 设置屏幕方向
 */
fun setCurrenScreen(orientation: Int) {
    LiveProviderManager.getProvider().setCurrenScreen(orientation)
}

/**
 * 切换屏幕方向
 */
fun changeScreen(activity: Activity) {
    LiveProviderManager.getProvider().changeScreen(activity)
}

/**
 * 切换摄像头
 */
fun switchCamera() {
    LiveProviderManager.getProvider().switchCamera()
}

/**
 * 获取美颜开关状态
 */
fun getFilter(): Boolean {
    return LiveProviderManager.getProvider().getFilter()
}

/**
 * 切换美颜
 */
fun switchFilter(isOpen: Boolean) {
    LiveProviderManager.getProvider().switchFilter(isOpen)
}

/**
 * 获取渲染开关状态
 */
fun getSplash(): Boolean {
    return LiveProviderManager.getProvider().getSplash()
}

/**
 * 切换滤镜
 */
fun switchSplash(isOpen: Boolean) {
    LiveProviderManager.getProvider().switchSplash(isOpen)
}

/**
 * 获取静音开关状态
 */
fun getMute(): Boolean {
    return LiveProviderManager.getProvider().getMute()
}

/**
 * 切换静音开关
 */
fun switchMute(isOpen: Boolean) {
    LiveProviderManager.getProvider().switchMute(isOpen)
}

/**
 * 设置本地音频文件等
 * @param file 设备SDcard路径
 */
fun setAudioFile(file: String, openPlayback: Boolean, audioMixListener: AudioMixListener) {
    // The path, the openPlayback flag and the listener go to the provider in one call, and mixing
    // events come back through audioMixListener.
    LiveProviderManager.getProvider().setAudioFile(file, openPlayback, audioMixListener)
}

/**
 * 获取音乐播放开关状态
 */
fun getPlayAudio(): Boolean {
    return LiveProviderManager.getProvider().getPlayAudio()
}

/**
 * 暂停或继续播放音乐
 */
fun pauseOrPlayAudio() {
    LiveProviderManager.getProvider().pauseOrPlayAudio()
}

/**
 * 停止播放本地音乐
 */
fun stopAudio(): Boolean {
    return LiveProviderManager.getProvider().stopAudio()
}

/**
 * 开始推流
 */
fun startStreaming() {
    LiveProviderManager.getProvider().startStreaming()
}

/**
 * 停止推流
 */
fun stopStreaming(): Boolean {
    return LiveProviderManager.getProvider().stopStreaming()
}


/**
 * 设置伴奏音量
 */
fun setVolume(pro: Int) {
    LiveProviderManager.getProvider().setVolume(pro)
}

/**
 * 控制播放音乐快进
 */
fun seekMusic(pro: Int, max: Int) {
    // Both the position and its maximum are forwarded, for example pro 30 with max 100, leaving
    // the conversion to track time to the provider.
    LiveProviderManager.getProvider().seekMusic(pro, max)
}

/**
 * 开启耳返
 */
fun setPlayback() {
    LiveProviderManager.getProvider().setPlayback()
}

/**
 * 停止耳返
 */
fun stopPlayback() {
    LiveProviderManager.getProvider().stopPlayback()
}

/**
 * 是否是镜像预览
 */
fun isMirror(): Boolean {
    return LiveProviderManager.getProvider().isMirror()
}

/**
 * 设置镜像预览
 */
fun setMirror(isOpenMirror: Boolean) {
    LiveProviderManager.getProvider().setMirror(isOpenMirror)
}


/**
 * 初始化投屏
 */
fun initScreen(
        mContext: Context,
        publishURL: String,
        width: Int,
        height: Int,
        mediaStreamingListener: StreamStateChangedListener,
        streamSessionListener: StreamSessionListener,
        isDebug: Boolean
) {
    // Unlike init, the screen-cast setup takes explicit width and height and no preview view, but
    // uses the same listener types.
    LiveProviderManager.getProvider().initScreen(
            mContext, publishURL, width, height, mediaStreamingListener,
            streamSessionListener, isDebug
    )
}

//更新投屏链接
fun updateScreenUrl(publishURLFromServer: String) {
    // Goes to updateScreenStreamingUrl, which is separate from updateUrl, and unlike updateUrl it
    // returns no success flag.
    LiveProviderManager.getProvider().updateScreenStreamingUrl(publishURLFromServer)
}

//开始投屏
fun startScreenStreaming() {
    LiveProviderManager.getProvider().startScreenStreaming()
}

//停止投屏
fun stopScreenStreaming() {
    LiveProviderManager.getProvider().stopScreenStreaming()
}

//获取投屏推流状态
fun isScreenStreaming(): Boolean {
    return LiveProviderManager.getProvider().isScreenStreaming()
}

//注销投屏结束前调用
fun screenStreamingRelease() {
    LiveProviderManager.getProvider().screenStreamingRelease()
}
