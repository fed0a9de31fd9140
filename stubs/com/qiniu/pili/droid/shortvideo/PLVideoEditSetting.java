// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLVideoEditSetting
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    /**
     * In this stub the paths and flag are dropped.
     */
    public PLVideoEditSetting setSourceFilepath(String path) {
        return this;
    }

    public PLVideoEditSetting setDestFilepath(String path) {
        return this;
    }

    public PLVideoEditSetting setKeepOriginFile(boolean keep) {
        return this;
    }
}
