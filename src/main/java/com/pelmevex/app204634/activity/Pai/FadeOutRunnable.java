/*
 * Fades the activity's cover image from opaque to transparent over 500 ms, then leaves it
 * invisible.
 */
package com.pelmevex.app204634.activity.Pai;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades out and hides the cover image of a {@link VideoPlayActivity}.
 */
public class FadeOutRunnable implements Runnable {
    /**
     * Read only through VideoPlayActivity.getCoverView, so the cover view must already be set in
     * init before this runs.
     */
    public final VideoPlayActivity activity;

    public FadeOutRunnable(VideoPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Animation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        VideoPlayActivity.getCoverView(activity).startAnimation(alphaAnimation);
        // An AlphaAnimation does not keep its end alpha by default, so hiding the view is what
        // keeps the cover gone after the fade.
        VideoPlayActivity.getCoverView(activity).setVisibility(View.INVISIBLE);
    }
}
