/*
 * Posted after a failed download is logged; its run does nothing, so the entity state and overlay
 * text stay as they were.
 */
package com.pelmevex.app204634.activity.photo.adapter;

public class NoOpFailureTask implements Runnable {
    public final DownloadProgressCallback callback;

    public NoOpFailureTask(DownloadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

    }
}
