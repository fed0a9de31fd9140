/*
 * hide moves the view up by its current height; before layout that height is 0, so nothing moves.
 */
package com.cyrofen.base.util;

import android.view.View;

/**
 * 顶部视图：隐藏时向上移出自身高度
 */
public class TopScrollAnimationHelper extends ScrollAnimationHelper {

    public TopScrollAnimationHelper(View view) {
        super(view);
    }

    @Override
    public float getHideTranslationY() {
        return -view.getHeight();
    }
}
