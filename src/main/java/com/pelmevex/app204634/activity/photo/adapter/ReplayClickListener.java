/*
 * Click handler for the replay button that CoverLoadTask shows: it hides the button and restarts
 * the same video through the adapter, reusing the views and entity held by the stop handler.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.view.View;

public class ReplayClickListener implements View.OnClickListener {
    public final CoverLoadTask coverLoadTask;

    public ReplayClickListener(CoverLoadTask coverLoadTask) {
        this.coverLoadTask = coverLoadTask;
    }

    @Override
    public void onClick(View v) {
        coverLoadTask.videoStopHandler.playView.setVisibility(View.GONE);
        VideoStopHandler videoStopHandler = coverLoadTask.videoStopHandler;
        PhotoSeeAndSaveAdapter.loadVideo(videoStopHandler.adapter, videoStopHandler.videoView, videoStopHandler.progressView, videoStopHandler.rootLayout, videoStopHandler.entity, videoStopHandler.playView);
    }
}
