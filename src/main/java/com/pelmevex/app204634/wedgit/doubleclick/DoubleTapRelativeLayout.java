package com.pelmevex.app204634.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.cyrofen.base.wedgit.doubleclick.DoubleTapListener;

/**
 * A RelativeLayout (a toolbar, typically) that reports a double tap anywhere on it, children
 * included, while single taps still reach the children.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {

    private final GestureDetector mDetector;
    private DoubleTapListener mDoubleTapListener;

    public DoubleTapRelativeLayout(Context context) {
        this(context, null);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mDoubleTapListener != null) {
                    mDoubleTapListener.onDoubleTap();
                }
                return true;
            }
        });
    }

    public void setOnDoubleTapListener(DoubleTapListener listener) {
        mDoubleTapListener = listener;
    }

    public void setOnDoubleTapListener(final OnDoubleClickListener listener) {
        mDoubleTapListener = listener == null ? null : new DoubleTapListener() {
            @Override
            public void onDoubleTap() {
                listener.onDoubleClick();
            }
        };
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        mDetector.onTouchEvent(ev);
        boolean handled = super.dispatchTouchEvent(ev);
        return handled || mDoubleTapListener != null;
    }
}
