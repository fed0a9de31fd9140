// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.ScreenSetting (closed
// SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming;

public class ScreenSetting {
    /**
     * Size and dpi are dropped.
     */
    public ScreenSetting setSize(int width, int height) {
        return this;
    }

    public ScreenSetting setDpi(int dpi) {
        return this;
    }
}
