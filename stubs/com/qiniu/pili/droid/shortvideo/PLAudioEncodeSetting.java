// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    public PLAudioEncodeSetting setHWCodecEnabled(boolean enabled) {
        return this;
    }
}
