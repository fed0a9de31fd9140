/*
 * A frame layout that takes every touch away from its children in onInterceptTouchEvent and feeds
 * it to a GestureDetector. A single tap, a scroll or a fling calls dismiss, which tells the
 * listener the first time only. The layout does not hide itself; the listener decides what happens
 * next.
 */
package com.pelmevex.app204634.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Full-screen hint overlay ("swipe up for the next video"). It takes every touch, and the first tap,
 * scroll or fling over it dismisses it: the layout reports {@link OnDismissListener#onDismiss()} once.
 */
public class HintGestureDetectLayout extends FrameLayout {

    public interface OnDismissListener {
        void onDismiss();
    }

    private final GestureDetector detector;
    private OnDismissListener onDismissListener;
    /**
     * Set on the first dismiss and never cleared, so an instance reports only once in its
     * lifetime.
     */
    private boolean dismissed;

    public HintGestureDetectLayout(Context context) {
        this(context, null);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HintGestureDetectLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                dismiss();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                dismiss();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                dismiss();
                return true;
            }
        });
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    /** Reports the dismissal once; later gestures are ignored. */
    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every event keeps children from getting touches, so the whole layout acts
        // as one touch target.
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored; returning true keeps the gesture's later events coming
        // to this view after the down.
        detector.onTouchEvent(event);
        return true;
    }
}
