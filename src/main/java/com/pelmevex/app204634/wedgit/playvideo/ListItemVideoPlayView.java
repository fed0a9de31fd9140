/*
 * Binds the paid video of one info-flow card to the shared cover player and keeps the info and
 * entity for callers that read them back. setData follows the same steps as the detail page's
 * binding, and empty data clears playUrl so that play does nothing. Before each play the progress
 * is read again from the stored info, so a progress value changed on that object after binding is
 * the one used.
 */
package com.pelmevex.app204634.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowVideoEntity;

/** Paid video inside an info-flow card: cover, play button, playback from the saved position. */
public class ListItemVideoPlayView extends CoverVideoPlayView {

    private ContentPayVideoInfo info;
    private InfoFlowVideoEntity entity;

    public ListItemVideoPlayView(Context context) {
        super(context);
    }

    public ListItemVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListItemVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(ContentPayVideoInfo info, InfoFlowVideoEntity entity) {
        this.info = info;
        this.entity = entity;
        // The overlay is reset before the null check, so a reused card always returns to cover and
        // play button whatever the new data is.
        showCover();
        if (info == null || info.getAttach() == null) {
            playUrl = null;
            return;
        }
        setCover(info.getAttach().getOrigin_url());
        playUrl = info.getAttach().getPlay_url();
        startPosition = info.getCurrentProgress();
    }

    @Override
    public void resumePlay() {
        if (info != null) {
            // Without info the position from the last setData or completion is used.
            startPosition = info.getCurrentProgress();
        }
        super.resumePlay();
    }

    /**
     * Back while the view sits on the activity's content root (full screen): playback stops and
     * the view leaves the screen.
     */
    public void handleBackPressed() {
        pausePlay();
        // The view is removed only when its parent is a ViewGroup; otherwise it stays attached,
        // but paused.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public ContentPayVideoInfo getInfo() {
        return info;
    }

    public InfoFlowVideoEntity getEntity() {
        return entity;
    }
}
