// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.CameraStreamingSetting
// (closed SDK, no Maven artifact): camera settings, accepted and not kept.
package com.qiniu.pili.droid.streaming;

public class CameraStreamingSetting {
    /**
     * In this stub every camera setting is dropped, unlike in the SDK, which applies them when
     * streaming is prepared.
     */
    public CameraStreamingSetting setCameraId(int cameraId) {
        return this;
    }

    public CameraStreamingSetting setBuiltInFaceBeautyEnabled(boolean enabled) {
        return this;
    }

    public CameraStreamingSetting setVideoFilter(VIDEO_FILTER_TYPE type) {
        return this;
    }

    public CameraStreamingSetting setFocusMode(String focusMode) {
        return this;
    }

    public CameraStreamingSetting setContinuousFocusModeEnabled(boolean enabled) {
        return this;
    }

    public CameraStreamingSetting setRecordingHint(boolean hint) {
        return this;
    }

    public CameraStreamingSetting setResetTouchFocusDelayInMs(int delay) {
        return this;
    }

    public enum VIDEO_FILTER_TYPE {
        VIDEO_FILTER_NONE, VIDEO_FILTER_BEAUTY
    }

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK, CAMERA_FACING_FRONT
    }
}
