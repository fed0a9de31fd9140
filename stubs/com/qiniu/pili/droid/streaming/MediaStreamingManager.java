// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.MediaStreamingManager
// (closed SDK, no Maven artifact; the streamer is native): nothing is captured or streamed. prepare()
// and startStreaming() answer false, the camera has no zoom, and the listeners are not called.
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.qiniu.pili.droid.streaming.microphone.AudioMixer;

public class MediaStreamingManager {
    public MediaStreamingManager(Context context, GLSurfaceView surfaceView, AVCodecType codecType) {
    }

    public void setAutoRefreshOverlay(boolean autoRefresh) {
    }

    public void setNativeLoggingEnabled(boolean enabled) {
    }

    /**
     * In this stub none of the callbacks set here are ever called.
     */
    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    public void setStreamingPreviewCallback(StreamingPreviewCallback callback) {
    }

    public void setSurfaceTextureCallback(SurfaceTextureCallback callback) {
    }

    public void setCameraErrorCallback(Camera.ErrorCallback callback) {
    }

    /**
     * This always returns false in this stub, so streaming can never be prepared or started.
     */
    public boolean prepare(CameraStreamingSetting cameraSetting, MicrophoneStreamingSetting microphoneSetting,
                           StreamingProfile profile) {
        return false;
    }

    public boolean startStreaming() {
        return false;
    }

    public boolean stopStreaming() {
        return false;
    }

    public void setStreamingProfile(StreamingProfile profile) {
    }

    /**
     * In this stub this is fixed at 0, with zoom reported unsupported.
     */
    public int getMaxZoom() {
        return 0;
    }

    public boolean isZoomSupported() {
        return false;
    }

    public void setZoomValue(int value) {
    }

    public void setFocusAreaIndicator(ViewGroup focusIndicatorContainer, View focusIndicator) {
    }

    public void doSingleTapUp(int x, int y) {
    }

    public boolean resume() {
        return false;
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void notifyActivityOrientationChanged() {
    }

    public boolean switchCamera(CameraStreamingSetting.CAMERA_FACING_ID facingId) {
        return false;
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
    }

    public boolean turnLightOn() {
        return false;
    }

    public boolean turnLightOff() {
        return false;
    }

    public void mute(boolean mute) {
    }

    /**
     * Each call returns a new mixer that plays nothing.
     */
    public AudioMixer getAudioMixer() {
        return new AudioMixer();
    }

    public boolean startPlayback() {
        return false;
    }

    public void stopPlayback() {
    }

    public boolean setPreviewMirror(boolean mirror) {
        return false;
    }

    public boolean setEncodingMirror(boolean mirror) {
        return false;
    }
}
