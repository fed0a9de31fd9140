/*
 * Moves an activity's whole decor view sideways through its translationX property, using one
 * animator per call. Entry animates from off-screen to 0, and exit animates from 0 to off-screen
 * and then finishes the activity with the window transition turned off. The last animator is kept
 * through a weak reference, so releaseRef can remove its finish listener when the activity is
 * destroyed.
 */
package com.pelmevex.app204634.wedgit.SwitichLayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.lang.ref.WeakReference;

/**
 * Whole-page slide animations for activities. {@code isEnd == false} slides the page in, {@code true}
 * slides it out and finishes the activity when the animation ends.
 */
public final class SwitchLayout {

    /**
     * Each slide lasts 300 milliseconds.
     */
    public static final long DURATION = 300L;

    private static WeakReference<ObjectAnimator> running;

    private SwitchLayout() {
    }

    /** Page enters from / leaves towards the left edge. */
    public static void getSlideFromLeft(Activity activity, boolean isEnd, Interpolator interpolator) {
        // A side of -1 uses negative offsets, which places the page past the left edge.
        slide(activity, isEnd, interpolator, -1);
    }

    /** Page enters from / leaves towards the right edge. */
    public static void getSlideFromRight(Activity activity, boolean isEnd, Interpolator interpolator) {
        slide(activity, isEnd, interpolator, 1);
    }

    private static void slide(final Activity activity, final boolean isEnd, Interpolator interpolator, int side) {
        // Without an activity or a window there is nothing to move, and no finish happens.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View content = activity.getWindow().getDecorView();
        // Before the first layout the decor width is 0, so the screen width is used and the page
        // still starts fully off-screen.
        float width = content.getWidth() > 0 ? content.getWidth() : activity.getResources().getDisplayMetrics().widthPixels;
        // For example, with a width of 1080 and the right side, entry runs from 1080 to 0 and exit
        // runs from 0 to 1080.
        float from = isEnd ? 0f : side * width;
        float to = isEnd ? side * width : 0f;
        ObjectAnimator animator = ObjectAnimator.ofFloat(content, "translationX", from, to);
        animator.setDuration(DURATION);
        // With no interpolator given, the slide speeds up and then slows down.
        animator.setInterpolator(interpolator != null ? interpolator : new AccelerateDecelerateInterpolator());
        if (isEnd) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Skips finish when the activity is already finishing. The transition override
                    // still runs, so the window closes without its default animation.
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                    activity.overridePendingTransition(0, 0);
                }
            });
        }
        // Only the most recent animator is kept, so releaseRef can reach only that one.
        running = new WeakReference<>(animator);
        animator.start();
    }

    /** Drops the reference to the last animation (called from onDestroy). */
    public static void releaseRef() {
        if (running != null) {
            ObjectAnimator animator = running.get();
            if (animator != null) {
                // Removing the listeners means an exit slide still running will not call finish on
                // a destroyed activity. The animation itself keeps running.
                animator.removeAllListeners();
            }
            running = null;
        }
    }
}
