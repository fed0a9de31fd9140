/*
 * Click handler for the "view original" overlay of one pager page. On the first click it moves the
 * entity from state 0 to 1, shows 0%, and starts downloading big_src into the same cache file that
 * the adapter checks when it builds pages. Its fields are read later by DownloadProgressCallback
 * and the tasks that callback posts, which update the same entity and views.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.download.DownloadManager;

import com.pelmevex.app204634.photoview.PhotoImageView.PhotoImageView;
import com.pelmevex.app204634.entity.photo.PhotoPreviewEntity;

public class DownloadClickListener implements View.OnClickListener {
    public final PhotoSeeAndSaveChatAdapter adapter;
    public final PhotoPreviewEntity entity;
    public final TextView stateView;
    public final RelativeLayout layout;
    public final PhotoImageView photoView;

    public DownloadClickListener(PhotoSeeAndSaveChatAdapter adapter,PhotoPreviewEntity entity, TextView stateView, RelativeLayout layout, PhotoImageView photoView) {
        this.adapter = adapter;
        this.entity = entity;
        this.stateView = stateView;
        this.layout = layout;
        this.photoView = photoView;
    }

    @Override
    public void onClick(View v) {
        // Only state 0 starts a download, so clicks while downloading (1) or after completion (2)
        // do nothing.
        if (entity.state == 0) {
            entity.state = 1;
            stateView.setText("0%");
            // The path must come from getCachePath so that the next page build finds the finished
            // file and shows it directly.
            String path = adapter.getCachePath(entity.big_src);

            DownloadManager.INSTANCE.download(entity.big_src, path, new DownloadProgressCallback(this));
        }
    }
}
