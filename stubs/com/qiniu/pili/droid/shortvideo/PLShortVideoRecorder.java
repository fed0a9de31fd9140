// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder
// (closed SDK, no Maven artifact; the recorder is native): records nothing. The camera never becomes
// ready, sections never begin, the camera has no zoom or filters, a captured frame is null, and
// concatenating the sections reports failure (-1); the answers come on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * In this stub the listener is dropped, so onReady and the other state calls never arrive. The
     * SDK reports the recorder's progress through it.
     */
    public void setRecordStateListener(PLRecordStateListener listener) {
    }

    public void prepare(GLSurfaceView surfaceView, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void switchCamera() {
    }

    public boolean setFlashEnabled(boolean enabled) {
        return false;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return new PLBuiltinFilter[0];
    }

    public void setBuiltinFilter(String name) {
    }

    public void manualFocus(int indicatorWidth, int indicatorHeight, int focusPosX, int focusPosY) {
    }

    public void setRecordSpeed(double speed) {
    }

    public int getMinExposureCompensation() {
        return 0;
    }

    public int getMaxExposureCompensation() {
        return 0;
    }

    public void setExposureCompensation(int value) {
    }

    public List<Float> getZooms() {
        return new ArrayList<>();
    }

    public void setZoom(float zoom) {
    }

    /**
     * In this stub this always returns false and nothing is recorded.
     */
    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteLastSection() {
        return false;
    }

    /**
     * The listener always receives a null frame, posted to the main thread.
     */
    public void captureFrame(final PLCaptureFrameListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFrameCaptured(null);
            }
        });
    }

    public void concatSections(final PLVideoSaveListener listener) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(-1);
            }
        });
    }
}
