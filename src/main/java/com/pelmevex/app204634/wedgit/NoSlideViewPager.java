/*
 * Keeps the adapter and page mechanics of a ViewPager but drops all user touch input, so only
 * calls like setCurrentItem move between pages. Children inside each page still get their own
 * touches, because the pager never intercepts them.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that cannot be slid by hand; pages change only through setCurrentItem.
 */
public class NoSlideViewPager extends ViewPager {

    public NoSlideViewPager(Context context) {
        this(context, null);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * False here leaves every gesture with the child views inside the current page.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * False here stops the pager from starting a drag, so a horizontal swipe cannot move it to
     * another page.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
