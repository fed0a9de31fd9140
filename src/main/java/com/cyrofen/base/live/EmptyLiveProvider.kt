/*
 * A do-nothing ILiveProvider: every method ignores its arguments, keeps no state and does no
 * streaming, audio or camera work. Each query answers false, or 0 for getMaxZoom, so a caller sees
 * a provider that is never streaming, muted, mirrored or able to zoom.
 * LiveProviderManager.getProvider hands out a new instance of it whenever its stored provider is
 * null.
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

class EmptyLiveProvider : ILiveProvider {
    /**
     * The callback is never invoked, so code that waits for an authorization result before it
     * starts streaming gets no answer.
     */
    override fun authorization(callBack: AuthenticationResultCallback) {

    }

    override fun getMute(): Boolean {
        return false
    }

    override fun setVolume(pro: Int) {

    }

    override fun getPlayAudio(): Boolean {
        return false
    }

    override fun setPlayback() {

    }

    override fun setAudioFile(
        filePath: String,
        openPlayback: Boolean,
        audioMixListener: AudioMixListener
    ) {

    }

    override fun pauseOrPlayAudio() {


    }

    override fun stopPlayback() {

    }

    override fun seekMusic(pro: Int, max: Int) {

    }

    override fun stopAudio(): Boolean {
        return false
    }

    override fun getFilter(): Boolean {
        return false
    }

    override fun switchFilter(isOpen: Boolean) {

    }

    override fun getSplash(): Boolean {
        return false
    }

    override fun switchSplash(isOpen: Boolean) {

    }

    override fun setCurrenScreen(orientation: Int) {

    }

    override fun changeScreen(activity: Activity) {

    }

    override fun initOnApplication(context: Context, userId: String) {

    }

    /**
     * The listeners are neither stored nor called, so no stream state or session event ever
     * reaches them.
     */
    override fun init(
        context: Context,
        mCameraPreviewSurfaceView: GLSurfaceView, publishURLFromServer: String,
        mStreamStateChangedListener: StreamStateChangedListener,
        mStreamSessionListener: StreamSessionListener,
        isDebug: Boolean
    ) {

    }

    override fun resume() {

    }

    override fun switchMute(isMute: Boolean) {

    }

    override fun switchCamera() {

    }

    override fun pause() {

    }

    override fun destory() {

    }

    override fun isScreenStreaming(): Boolean {
        return false
    }

    /**
     * Returns false to report that the new URL was not applied.
     */
    override fun updateUrl(publishURLFromServer: String): Boolean {
        return false
    }

    override fun isMirror(): Boolean {
        return false
    }

    override fun setMirror(isOpenMirror: Boolean) {

    }

    override fun setZoomValued(currentValued: Int) {

    }

    /**
     * Reports no zoom support, which matches getMaxZoom returning 0 and setZoomValued ignoring its
     * value.
     */
    override fun isZoomSupport(): Boolean {
        return false
    }

    override fun getMaxZoom(): Int {
        return 0
    }

    override fun singleTapUp(e: MotionEvent?, viewGroup: ViewGroup?, view: View?) {

    }

    override fun startScreenStreaming() {

    }

    override fun updateScreenStreamingUrl(publishURL: String) {

    }

    override fun stopScreenStreaming() {

    }

    override fun screenStreamingRelease() {

    }

    /**
     * Like init, this drops both listeners, so screen streaming never reports a state change.
     */
    override fun initScreen(
        mContext: Context,
        publishURLFromServer: String,
        width: Int,
        height: Int,
        mediaStreamingListener: StreamStateChangedListener,
        streamSessionListener: StreamSessionListener,
        isDebug: Boolean
    ) {

    }

    /**
     * Returns false even after startStreaming was called, because that call changes nothing.
     */
    override fun stopStreaming(): Boolean {
        return false
    }

    override fun startStreaming() {

    }
}
