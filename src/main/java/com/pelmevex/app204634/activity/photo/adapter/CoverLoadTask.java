/*
 * Runnable run on the UI thread after a video stops: it shows the page's cover again, reloads the
 * entity's big image with a grey placeholder and error colour, and shows the play button, which
 * replays through ReplayClickListener.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.view.View;

import com.pelmevex.app204634.R;

import com.quadalio.qfimage.QfImage;
import com.quadalio.qfimage.ImageOptions;

public class CoverLoadTask implements Runnable {
    public final VideoStopHandler videoStopHandler;

    public CoverLoadTask(VideoStopHandler videoStopHandler) {
        this.videoStopHandler = videoStopHandler;

    }

    @Override
    public void run() {
        // Any exception in these steps is swallowed, leaving whatever visibility changes were
        // already made.
        try {
            videoStopHandler.cover.setVisibility(View.VISIBLE);
            QfImage.INSTANCE.load(videoStopHandler.cover, videoStopHandler.entity.getBig_url(), ImageOptions.Companion.placeholder(R.color.color_c3c3c3)
                    .error(R.color.color_c3c3c3).build());
            videoStopHandler.playView.setVisibility(View.VISIBLE);
            videoStopHandler.playView.setOnClickListener(new ReplayClickListener(this));
        } catch (Exception e) {
        }
    }
}
