// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.StreamingSessionListener
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

public interface StreamingSessionListener {
    boolean onRecordAudioFailedHandled(int code);

    boolean onRestartStreamingHandled(int code);

    Camera.Size onPreviewSizeSelected(List<Camera.Size> list);

    int onPreviewFpsSelected(List<int[]> list);
}
