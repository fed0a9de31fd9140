// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLCameraSetting
// (closed SDK, no Maven artifact): camera settings, accepted and not kept.
package com.qiniu.pili.droid.shortvideo;

public class PLCameraSetting {
    public PLCameraSetting setCameraId(CAMERA_FACING_ID facingId) {
        return this;
    }

    public PLCameraSetting setCameraPreviewSizeRatio(CAMERA_PREVIEW_SIZE_RATIO ratio) {
        return this;
    }

    public PLCameraSetting setCameraPreviewSizeLevel(CAMERA_PREVIEW_SIZE_LEVEL level) {
        return this;
    }

    public enum CAMERA_FACING_ID {
        CAMERA_FACING_BACK, CAMERA_FACING_FRONT
    }

    public enum CAMERA_PREVIEW_SIZE_RATIO {
        RATIO_4_3, RATIO_16_9
    }

    public enum CAMERA_PREVIEW_SIZE_LEVEL {
        PREVIEW_SIZE_LEVEL_480P, PREVIEW_SIZE_LEVEL_720P, PREVIEW_SIZE_LEVEL_1080P
    }
}
