/*
 * Extends the cover player with a full-screen toggle for one paid video. bindData fills the
 * inherited playUrl, cover and startPosition from the info's attach and saved progress, so a later
 * resumePlay seeks to where the list left off. A corner button switches between enterFullScreen
 * and exitFullScreen. Both use the portrait flag and the saved portrait height, and each returns
 * at once when the view is already in the requested state, so repeated calls change nothing.
 */
package com.pelmevex.app204634.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.cyrofen.base.entity.infoflowmodule.ContentPayVideoInfo;

/**
 * Player on the paid-video detail page: cover, play button, playback from the position handed over by
 * the list, and a full-screen button that turns the page to landscape
 * ({@link #exitFullScreen()} / {@link #isPortrait()} for the back key).
 */
public class ContentPayVideoPlayView extends CoverVideoPlayView {

    private ContentPayVideoInfo info;
    private String videoId;
    /**
     * Starts true, and it is the only state the button's click listener reads to choose which
     * toggle to run.
     */
    private boolean portrait = true;
    /**
     * Layout height saved on entering full screen and put back on exit; if the view had no layout
     * params on entry it keeps the last saved value, 0 at first.
     */
    private int portraitHeight;
    private final ImageView fullScreenButton;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fullScreenButton = new ImageView(context);
        fullScreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        // The button is 32dp square with 8dp margins, pinned to the bottom-end corner above the
        // video.
        int s = dp(32), m = dp(8);
        LayoutParams lp = new LayoutParams(s, s, android.view.Gravity.BOTTOM | android.view.Gravity.END);
        lp.setMargins(m, m, m, m);
        addView(fullScreenButton, lp);
        fullScreenButton.setOnClickListener(v -> {
            if (portrait) {
                enterFullScreen();
            } else {
                exitFullScreen();
            }
        });
    }

    public void bindData(ContentPayVideoInfo info, String videoId) {
        this.info = info;
        this.videoId = videoId;
        // Cover and play button come back first, so rebinding always resets the overlay, even when
        // the new data turns out to be empty.
        showCover();
        if (info == null || info.getAttach() == null) {
            // A null playUrl makes resumePlay return at once; the cover image and startPosition
            // keep their previous values.
            playUrl = null;
            return;
        }
        setCover(info.getAttach().getOrigin_url());
        playUrl = info.getAttach().getPlay_url();
        // Saved progress becomes the seek target, which resumePlay applies only when it is greater
        // than 0.
        startPosition = info.getCurrentProgress();
    }

    public String getVideoId() {
        return videoId;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public void enterFullScreen() {
        if (!portrait) {
            return;
        }
        portrait = false;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            // The height is saved before MATCH_PARENT replaces it; that saved value is what lets
            // exitFullScreen restore the original size.
            portraitHeight = lp.height;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(lp);
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        // Hides the status and navigation bars; exitFullScreen clears both with
        // SYSTEM_UI_FLAG_VISIBLE.
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    public void exitFullScreen() {
        if (portrait) {
            return;
        }
        portrait = true;
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.height = portraitHeight;
            setLayoutParams(lp);
        }
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
