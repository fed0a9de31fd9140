// Stand-in for the Qiniu PILI short-video SDK's com.qiniu.pili.droid.shortvideo.PLMediaFile (closed
// SDK, no Maven artifact): a video file's size, rotation and bit rate, and a frame at a given time,
// read with Android's MediaMetadataRetriever; 0 or null where the file does not tell.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

public class PLMediaFile {
    private final String mPath;

    public PLMediaFile(String path) {
        mPath = path;
    }

    public int getVideoWidth() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public int getVideoHeight() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    public int getVideoRotation() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    public int getVideoBitrate() {
        return readInt(MediaMetadataRetriever.METADATA_KEY_BITRATE);
    }

    public PLVideoFrame getVideoFrameByTime(long timeMs, boolean isKeyFrame, int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            int option = isKeyFrame ? MediaMetadataRetriever.OPTION_CLOSEST_SYNC : MediaMetadataRetriever.OPTION_CLOSEST;
            Bitmap bitmap = retriever.getFrameAtTime(timeMs * 1000, option);
            if (bitmap == null) {
                return null;
            }
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            return new PLVideoFrame(bitmap);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    // Each read opens and releases its own retriever, so the file holds nothing open between calls.
    public void release() {
    }

    private int readInt(int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mPath);
            String value = retriever.extractMetadata(key);
            return value == null ? 0 : Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
