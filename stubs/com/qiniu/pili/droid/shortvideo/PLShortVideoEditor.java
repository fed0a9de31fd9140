// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLShortVideoEditor
// (closed SDK, no Maven artifact; the editor is native): plays nothing and has no filters; save()
// writes nothing and reports failure (-1) on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoEditor {
    private PLVideoSaveListener mSaveListener;

    public PLShortVideoEditor(GLSurfaceView surfaceView, PLVideoEditSetting setting) {
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return new PLBuiltinFilter[0];
    }

    public void setBuiltinFilter(String name) {
    }

    public int getDurationMs() {
        return 0;
    }

    public void startPlayback() {
    }

    public void pausePlayback() {
    }

    public void resumePlayback() {
    }

    public void stopPlayback() {
    }

    public void seekTo(int timeMs) {
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        mSaveListener = listener;
    }

    /**
     * Here no file is written, and the listener always gets failure -1, posted to the main thread
     * after save() returns. The SDK's editor encodes the edit instead.
     */
    public void save() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mSaveListener != null) {
                    mSaveListener.onSaveVideoFailed(-1);
                }
            }
        });
    }
}
