/*
 * Runnable that fades the given cover image from opaque to transparent over 500 ms and marks it
 * invisible at once, so the view stays hidden after the running fade ends.
 */
package com.pelmevex.app204634.activity.photo.adapter;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class CoverFadeOutTask implements Runnable {
    public final ImageView cover;

    public CoverFadeOutTask(ImageView cover) {
        this.cover = cover;
    }

    @Override
    public void run() {
        Animation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(500);
        cover.startAnimation(animation);
        cover.setVisibility(View.INVISIBLE);
    }
}
