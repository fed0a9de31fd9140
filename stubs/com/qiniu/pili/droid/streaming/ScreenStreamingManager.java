// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.ScreenStreamingManager
// (closed SDK, no Maven artifact): nothing is captured or streamed; prepare() and startStreaming()
// answer false.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class ScreenStreamingManager {
    public void setStreamingStateListener(StreamingStateChangedListener listener) {
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    public void setNativeLoggingEnabled(boolean enabled) {
    }

    /**
     * In this stub this always returns false, and no screen capture is requested.
     */
    public boolean prepare(Context context, ScreenSetting screenSetting, MicrophoneStreamingSetting microphoneSetting,
                           StreamingProfile profile) {
        return false;
    }

    public boolean startStreaming() {
        return false;
    }

    public boolean stopStreaming() {
        return false;
    }

    public void setStreamingProfile(StreamingProfile profile) {
    }

    public void destroy() {
    }
}
