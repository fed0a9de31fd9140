// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
    /**
     * The channel setting is dropped.
     */
    public MicrophoneStreamingSetting setChannelConfig(int channelConfig) {
        return this;
    }
}
