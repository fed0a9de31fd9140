/*
 * WebView whose touch handling goes only through a GestureDetector, so WebView's own onTouchEvent
 * is never called and the detector's result decides whether an event counts as handled.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public  class  QuadalioWebView  extends WebView {

    public GestureDetector gestureDetector = null;

    public QuadalioWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Field initializers run before the constructor body, so gestureListener, though declared
        // below, is already set here.
        gestureDetector = new GestureDetector( context, gestureListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning false marks the down event unhandled, so under standard dispatch the rest
            // of that gesture is not sent to this view.
            return false;
        }
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

}
