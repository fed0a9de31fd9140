/*
 * Returns one ObjectAnimator that takes the view's alpha property from 0 to 1, with no duration or
 * interpolator of its own.
 */
package com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Fades an item view in from transparent.
 */
public class FadeInAnimation implements BaseAnimation {

    @Override
    public Animator[] getAnimators(View view) {
        return new Animator[]{ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)};
    }
}
