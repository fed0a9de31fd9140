// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.StreamingProfile (closed
// SDK, no Maven artifact): the stream's quality and address; the settings are accepted and not kept,
// as nothing is streamed.
package com.qiniu.pili.droid.streaming;

public class StreamingProfile {
    /**
     * In this stub every profile setter drops its value.
     */
    public StreamingProfile setVideoQuality(int quality) {
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        return this;
    }

    public StreamingProfile setEncodingSizeLevel(int level) {
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        return this;
    }

    public StreamingProfile setPublishUrl(String url) {
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        return this;
    }

    public enum EncoderRCModes {
        QUALITY_PRIORITY, BITRATE_PRIORITY
    }

    public enum BitrateAdjustMode {
        Auto, Manual, Disable
    }

    public enum ENCODING_ORIENTATION {
        PORT, LAND
    }

    /**
     * In this stub this is empty, with none of the SDK's stream figures.
     */
    public static class StreamStatus {
    }
}
