// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
    /**
     * In this stub the noise-suppression flag is dropped.
     */
    public PLMicrophoneSetting setNSEnabled(boolean enabled) {
        return this;
    }
}
