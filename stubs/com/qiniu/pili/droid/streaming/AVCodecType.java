// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.AVCodecType (closed SDK,
// no Maven artifact).
package com.qiniu.pili.droid.streaming;

public enum AVCodecType {
    SW_VIDEO_WITH_SW_AUDIO_CODEC, HW_VIDEO_WITH_HW_AUDIO_CODEC
}
