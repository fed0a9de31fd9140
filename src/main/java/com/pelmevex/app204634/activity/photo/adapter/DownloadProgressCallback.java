/*
 * Receives download events for one DownloadClickListener and updates that page's entity and
 * overlay text. Progress values show as a percentage, and 100 marks the entity done and hides the
 * overlay a second later. Success swaps in the downloaded image, while failure is only logged.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import androidx.annotation.NonNull;

import app.download.DownloadListener;

import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.MainThreadPoster;

public class DownloadProgressCallback implements DownloadListener {
    public final DownloadClickListener clickListener;

    public DownloadProgressCallback(DownloadClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int progress) {
        // Progress 100 sets state 2 here, before onSuccess, and ProgressHideTask then hides the
        // overlay after 1000 ms.
        if (progress == 100) {
            clickListener.entity.state = 2;
            clickListener.stateView.setText("已完成");
            MainThreadPoster.getInstance().postDelayed(new ProgressHideTask(this), 1000L);
        } else {
            String text = progress + "%";
            // The text is stored on the entity so that a page rebuilt mid-download can restore it;
            // for example, 42 gives "42%".
            clickListener.entity.progress = text;
            clickListener.stateView.setText(text);
        }
    }

    @Override
    public void onSuccess(@NonNull String path) {
        MainThreadPoster.getInstance().post(new DownloadSuccessTask(this, path));
    }

    @Override
    public void onFailure(@NonNull String message) {
        LogUtils.error("PicDownloader............." + message);
        MainThreadPoster.getInstance().post(new NoOpFailureTask(this));
    }
}
