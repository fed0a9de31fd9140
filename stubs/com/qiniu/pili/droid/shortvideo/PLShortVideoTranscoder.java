// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder
// (closed SDK, no Maven artifact; the transcoder is native): reads the source's size and bit rate;
// transcode() writes nothing and reports failure (-1) on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PLShortVideoTranscoder {
    private final PLMediaFile mSource;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        mSource = new PLMediaFile(srcFilePath);
    }

    public int getSrcWidth() {
        return mSource.getVideoWidth();
    }

    public int getSrcHeight() {
        return mSource.getVideoHeight();
    }

    public int getSrcBitrate() {
        return mSource.getVideoBitrate();
    }

    /**
     * In this stub this always returns false, writes no file and posts failure -1 on the main
     * thread.
     */
    public boolean transcode(int width, int height, int bitrate, final PLVideoSaveListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSaveVideoFailed(-1);
            }
        });
        return false;
    }
}
