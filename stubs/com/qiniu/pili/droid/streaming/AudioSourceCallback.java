// Stand-in for the Qiniu PILI streaming SDK's com.qiniu.pili.droid.streaming.AudioSourceCallback
// (closed SDK, no Maven artifact).
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof);
}
