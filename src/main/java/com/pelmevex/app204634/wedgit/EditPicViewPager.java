/*
 * Extends ViewPager with a flag that, when cleared, blocks both touch paths of the pager.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The picture-editing pager: swiping between pictures can be switched off while a picture is
 * being edited.
 */
public class EditPicViewPager extends ViewPager {

    private boolean scrollable = true;

    public EditPicViewPager(Context context) {
        this(context, null);
    }

    public EditPicViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while scrolling is off lets child views keep every touch and keeps the
        // pager from ever taking over a swipe.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The pager also does not consume touches that reach it directly, so no page change can
        // start from a drag.
        return scrollable && super.onTouchEvent(ev);
    }
}
