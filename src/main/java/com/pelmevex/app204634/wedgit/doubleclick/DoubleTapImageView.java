package com.pelmevex.app204634.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A ImageView that reports a double tap to its listener; single taps still reach its click listener.
 */
public class DoubleTapImageView extends AppCompatImageView {

    private final GestureDetector mDetector;
    private OnDoubleClickListener mOnDoubleClickListener;

    public DoubleTapImageView(Context context) {
        this(context, null);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleTapImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (mOnDoubleClickListener != null) {
                    mOnDoubleClickListener.onDoubleClick();
                }
                return true;
            }
        });
    }

    public void setOnDoubleClickListener(OnDoubleClickListener listener) {
        mOnDoubleClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        boolean handled = super.dispatchTouchEvent(event);
        return handled || mOnDoubleClickListener != null;
    }
}
