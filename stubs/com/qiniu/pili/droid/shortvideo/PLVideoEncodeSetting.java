// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting
// (closed SDK, no Maven artifact): encoding settings; only the constant-frame-rate flag is read back.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLVideoEncodeSetting {
    private boolean mConstFrameRateEnabled;

    public PLVideoEncodeSetting(Context context) {
    }

    /**
     * In this stub the size, bit rate, frame rate and codec flag are dropped. Only the
     * constant-frame-rate flag is kept.
     */
    public PLVideoEncodeSetting setPreferredEncodingSize(int width, int height) {
        return this;
    }

    public PLVideoEncodeSetting setEncodingBitrate(int bitrate) {
        return this;
    }

    public PLVideoEncodeSetting setEncodingFps(int fps) {
        return this;
    }

    public PLVideoEncodeSetting setHWCodecEnabled(boolean enabled) {
        return this;
    }

    public PLVideoEncodeSetting setConstFrameRateEnabled(boolean enabled) {
        mConstFrameRateEnabled = enabled;
        return this;
    }

    public boolean IsConstFrameRateEnabled() {
        return mConstFrameRateEnabled;
    }
}
