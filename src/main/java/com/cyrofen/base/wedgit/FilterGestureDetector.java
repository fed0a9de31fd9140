/*
 * Follows one-finger gestures from ACTION_DOWN to ACTION_UP. On release it passes the horizontal
 * and vertical offsets to swipeDistance, and a non-zero result goes to the listener through
 * onFilterIndexChanged. A second finger or a cancel stops tracking, so that gesture never reports
 * anything. The value delivered is a pixel distance, not an index.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Detects a horizontal swipe over the camera/editor preview to change filter. On release after a
 * mostly horizontal move longer than {@link #minDistance}, the listener gets the signed horizontal
 * distance in px: negative = swiped left (next filter), positive = swiped right (previous).
 */
public class FilterGestureDetector {

    /** Callers override one of the two names; the detector calls {@link #onFilterIndexChanged(int)}. */
    public interface OnFilterIndexListener {
        /**
         * The default forwards to onFilterIndex, so a listener that overrides only onFilterIndex
         * still gets called.
         */
        default void onFilterIndexChanged(int filterIndex) {
            onFilterIndex(filterIndex);
        }

        default void onFilterIndex(int index) {
        }
    }

    private final int minDistance;
    private float downX, downY;
    private boolean tracking;
    private OnFilterIndexListener listener;

    public FilterGestureDetector(Context context) {
        int slop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The threshold is the larger of four touch slops and 48 dp. Example: slop 16 and density
        // 2 give max(64, 96) = 96 px.
        minDistance = Math.max(slop * 4, (int) (48 * context.getResources().getDisplayMetrics().density));
    }

    public void setOnFilterIndexListener(OnFilterIndexListener listener) {
        this.listener = listener;
    }

    /** Same as {@link #onTouchEvent(MotionEvent)}. */
    public boolean handleTouch(MotionEvent event) {
        return onTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                tracking = true;
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                return false;
            case MotionEvent.ACTION_UP:
                // An UP arriving while not tracking means the gesture was dropped earlier by a
                // second pointer or a cancel.
                if (!tracking) {
                    return false;
                }
                tracking = false;
                int distance = swipeDistance(event.getX() - downX, event.getY() - downY, minDistance);
                if (distance != 0 && listener != null) {
                    listener.onFilterIndexChanged(distance);
                    return true;
                }
                return false;
            default:
                // Returns true for moves while tracking, signalling that the gesture is still
                // being followed.
                return tracking;
        }
    }

    /** The horizontal distance if the move counts as a filter swipe, else 0. */
    static int swipeDistance(float dx, float dy, int minDistance) {
        // Example with a minimum of 96: dx -120 and dy 40 return -120. dx 90 fails the distance
        // test. dx 100 with dy 100 also fails, because the move must be strictly more horizontal
        // than vertical.
        if (Math.abs(dx) < minDistance || Math.abs(dx) <= Math.abs(dy)) {
            return 0;
        }
        // The cast truncates toward zero, so -120.7 becomes -120.
        return (int) dx;
    }
}
