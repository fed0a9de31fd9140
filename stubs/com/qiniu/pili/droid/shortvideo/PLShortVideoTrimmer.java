// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer
// (closed SDK, no Maven artifact; the trimmer is native): trim() writes nothing and reports failure
// (-1) on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoTrimmer {
    public PLShortVideoTrimmer(Context context, String srcFilePath, String dstFilePath) {
    }

    /**
     * Here nothing is trimmed, and failure -1 is always posted on the main thread.
     */
    public void trim(long beginMs, long endMs, TRIM_MODE mode, final PLVideoSaveListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(-1);
            }
        });
    }

    public enum TRIM_MODE {
        FAST, ACCURATE
    }
}
