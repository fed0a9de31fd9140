/*
 * Playback-stop callback attached to each video page. It holds that page's adapter, entity and
 * views, so a stop can restore the cover and offer a replay. When the entity has a big image URL,
 * it runs CoverLoadTask on the activity's UI thread; with no URL it does nothing, and the views
 * stay as playback left them.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelmevex.app204634.wedgit.listVideo.widget.CircleProgressView;
import com.pelmevex.app204634.wedgit.listVideo.widget.TextureVideoView;
import com.pelmevex.app204634.entity.AttachesEntity;
import com.miterix.utilslibrary.StringUtils;

public class VideoStopHandler implements TextureVideoView.VideoStopCallback {
    /**
     * The page's cover image and play button, reused later by CoverLoadTask and
     * ReplayClickListener.
     */
    public final ImageView cover;
    public final ImageView playView;
    public final PhotoSeeAndSaveAdapter adapter;
    public final AttachesEntity entity;
    public final TextureVideoView videoView;
    public final CircleProgressView progressView;
    public final RelativeLayout rootLayout;

    public VideoStopHandler(PhotoSeeAndSaveAdapter adapter, AttachesEntity entity,
                            ImageView cover, ImageView playView,
                            TextureVideoView videoPlayer, CircleProgressView progressView,
                            RelativeLayout rootLayout) {
        this.adapter = adapter;
        this.entity = entity;
        this.cover = cover;
        this.playView = playView;
        this.videoView=videoPlayer;
        this.progressView = progressView;
        this.rootLayout = rootLayout;
    }

    @Override
    public void onStopCallback() {
        // Without a cover URL nothing is restored, so no replay button is offered after the stop.
        if (!StringUtils.isEmpty(entity.getBig_url())) {
            //有封面
            PhotoSeeAndSaveAdapter.getActivity(adapter).runOnUiThread(new CoverLoadTask(this));
        }
    }


}
