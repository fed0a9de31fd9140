/*
 * Passes touches to the normal ViewPager handling but catches the IllegalArgumentException it can
 * throw on such an event. When that happens the event is treated as neither intercepted nor
 * consumed, and the gesture is dropped.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pai pages' ViewPager. A multi-touch gesture handed on by a zoomable child can carry a
 * pointer index the pager no longer knows; such an event is dropped instead of crashing.
 */
public class PaiViewPager extends ViewPager {

    public PaiViewPager(Context context) {
        this(context, null);
    }

    public PaiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
