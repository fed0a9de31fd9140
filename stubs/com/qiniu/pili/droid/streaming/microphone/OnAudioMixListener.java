// Stand-in for the Qiniu PILI streaming SDK's
// com.qiniu.pili.droid.streaming.microphone.OnAudioMixListener (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming.microphone;

public interface OnAudioMixListener {
    void onStatusChanged(MixStatus status);

    void onProgress(long progress, long duration);

    enum MixStatus {
        Finish
    }
}
