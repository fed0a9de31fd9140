/*
 * Declares only a nested callback that receives the cumulative bytes read, the total length and a
 * completion flag.
 */
package com.pelmevex.app204634.base.ImageDownLoader;

/**
 * Picture download progress, reported to PicDownloadCallback while the body streams in.
 */
public class PicDownloader {

    public interface ProgressListener {
        void update(long bytesRead, long contentLength, boolean done);
    }
}
