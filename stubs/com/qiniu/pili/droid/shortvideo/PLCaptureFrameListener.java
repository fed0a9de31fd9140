// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener
// (closed SDK, no Maven artifact): the captured frame, or null when none was captured.
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}
