/*
 * Slides a view by translationY. show returns it to zero, and hide moves it to the offset a
 * subclass gives; both use the shared duration and the optional interpolator.
 */
package com.cyrofen.base.util;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/**
 * 滚动时显示/隐藏视图的动画辅助类，子类给出隐藏时的位移
 */
public abstract class ScrollAnimationHelper {

    public View view;
    public int duration = 400;
    public Interpolator interpolator;

    public ScrollAnimationHelper(View view) {
        this.view = view;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void show() {
        animateTo(0);
    }

    public void hide() {
        animateTo(getHideTranslationY());
    }

    public abstract float getHideTranslationY();

    public void animateTo(float translationY) {
        // Translation moves only the drawing, not the layout. The duration is in ms, and a null
        // interpolator leaves the animator's default.
        ViewPropertyAnimator animator = view.animate().translationY(translationY).setDuration(duration);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.start();
    }
}
