/*
 * Decides who handles a drag by calling requestDisallowInterceptTouchEvent at each touch step,
 * then lets the WebView process the event as usual. The decision uses the down position kept in
 * downY and the page's scroll offset.
 */
package com.pelmevex.app204634.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView inside scrolling parents (a tag page's app bar and refresh layout): while the finger is on
 * it, the parents may not steal the gesture unless the page is already at its top and the finger moves
 * down, in which case the parents get it (to expand the app bar or refresh).
 */
public class TouchWebView extends WebView {

    private float downY;

    public TouchWebView(Context context) {
        super(context);
    }

    public TouchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                // Claimed at once, so the parents cannot intercept the start of the gesture.
                requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Compares with the down point, not the previous move, so a finger that went up
                // and then came back below its start counts as pulling down.
                boolean pullingDownAtTop = event.getY() > downY && getScrollY() == 0;
                requestDisallowInterceptTouchEvent(!pullingDownAtTop);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Released at the end, so the next gesture starts with the parents free to
                // intercept.
                requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
