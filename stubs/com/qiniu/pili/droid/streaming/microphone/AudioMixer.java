// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.microphone.AudioMixer
// (closed SDK, no Maven artifact): mixes nothing; play() and the other controls answer false.
package com.qiniu.pili.droid.streaming.microphone;

import java.io.IOException;

public class AudioMixer {
    public void setOnAudioMixListener(OnAudioMixListener listener) {
    }

    /**
     * In this stub the path is ignored and IOException is never thrown.
     */
    public void setFile(String path, boolean loop) throws IOException {
    }

    public void setVolume(float micVolume, float musicVolume) {
    }

    public boolean seek(float percent) {
        return false;
    }

    public boolean isRunning() {
        return false;
    }

    public boolean play() {
        return false;
    }

    public boolean pause() {
        return false;
    }

    public boolean stop() {
        return false;
    }
}
