/*
 * Posted one second after progress reaches 100, it hides the page's original-image overlay once
 * the completion text has been shown.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.view.View;

public class ProgressHideTask implements Runnable {
    public final DownloadProgressCallback callback;

    public ProgressHideTask(DownloadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.clickListener.layout.setVisibility(View.GONE);
    }
}
