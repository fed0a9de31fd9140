// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.StreamingStateChangedListener
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
