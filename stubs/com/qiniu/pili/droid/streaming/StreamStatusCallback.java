// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.StreamStatusCallback
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus status);
}
