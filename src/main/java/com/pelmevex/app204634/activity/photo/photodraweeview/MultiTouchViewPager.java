/*
 * Both touch entry points wrap the ViewPager call. Returning false from onInterceptTouchEvent
 * leaves the event to the page, and false from onTouchEvent marks it unhandled. Any other
 * exception still propagates.
 */
package com.pelmevex.app204634.activity.photo.photodraweeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable pictures: a pinch on a page can hand the pager a pointer index it no
 * longer tracks, which ViewPager answers with IllegalArgumentException; such an event is dropped.
 */
public class MultiTouchViewPager extends ViewPager {

    public MultiTouchViewPager(Context context) {
        super(context);
    }

    public MultiTouchViewPager(Context context, AttributeSet attrs) {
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
