/*
 * Posted through MainThreadPoster after a successful download, it marks the entity done and shows
 * the downloaded file in the page's image view.
 */
package com.pelmevex.app204634.activity.photo.adapter;

public class DownloadSuccessTask implements Runnable {
    public final DownloadProgressCallback downloadProgressCallback;
    public final String path;

    public DownloadSuccessTask(DownloadProgressCallback downloadProgressCallback, String path) {
        this.downloadProgressCallback = downloadProgressCallback;
        this.path = path;
    }

    @Override
    public void run() {
        // The update is skipped once the activity is destroyed, so the views of a closed screen
        // are not touched.
        if (!downloadProgressCallback.clickListener.adapter.activity.isDestroyed()){
            downloadProgressCallback.clickListener.entity.state = 2;
            downloadProgressCallback.clickListener.photoView.showImage(path, false);
        }
    }
}
