// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.StreamingPreviewCallback
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming;

public interface StreamingPreviewCallback {
    boolean onPreviewFrame(byte[] data, int width, int height, int rotation, int fmt, long tsInNanoTime);
}
