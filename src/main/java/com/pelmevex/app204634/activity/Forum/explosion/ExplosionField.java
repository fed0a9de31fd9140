/*
 * Shrinks the view to nothing and fades it out over 400 ms with its ViewPropertyAnimator, and
 * explode returns at once without waiting for the animation.
 */
package com.pelmevex.app204634.activity.Forum.explosion;

import android.content.Context;
import android.view.View;

/**
 * Deletion effect for a picked image: the view shrinks and fades out. The view is put back to its
 * normal state once the animation ends, since the list rebinds it afterwards.
 */
public class ExplosionField {
    private static final long DURATION = 400L;

    public ExplosionField(Context context) {
    }

    public void explode(final View view) {
        // The end action runs only when the animation ends normally, so a cancelled animation
        // leaves the view scaled down and transparent.
        view.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setScaleX(1f);
                view.setScaleY(1f);
                view.setAlpha(1f);
            }
        }).start();
    }
}
