/*
 * Wraps a content view and watches for a horizontal drag that begins inside a configured edge
 * strip. onInterceptTouchEvent records the down point and side, then takes over the gesture once
 * horizontal travel exceeds vertical travel. onTouchEvent turns the pull distance into a progress
 * from 0 to 1, and dispatchDraw paints the tab over the children from that progress. mDirection
 * and mProgress are the shared state: a progress of 1 on release fires the listener, and anything
 * less makes close animate back to 0. Both edge sizes start at 0, so no swipe begins until a
 * setter gives one a positive size.
 */
package com.pelmevex.app204634.wedgit.slideback;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

/**
 * Edge swipe to go back: a drag that starts within the left (or right) edge pulls out a round
 * tab with the back icon; released once the tab is fully out, it counts as a full swipe and the
 * listener is told (with the side: LEFT or RIGHT). close() pulls the tab back in.
 */
public class SwipePanel extends FrameLayout {

    public static final int LEFT = 0;
    /**
     * Side values passed to onFullSwipe; the gesture code only ever produces these two, or -1 for
     * no side.
     */
    public static final int RIGHT = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pull distance that counts as full progress, 48dp; it is also the tab's diameter, because
     * dispatchDraw uses half of it as the radius.
     */
    private final float mMaxPull;
    private int mLeftEdgeSize;
    private int mRightEdgeSize;
    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;
    private OnFullSwipeListener mListener;
    /**
     * -1 means the current gesture did not start in an edge strip, and onTouchEvent and
     * dispatchDraw then ignore it.
     */
    private int mDirection = -1;
    private float mDownX;
    private float mDownY;
    /**
     * Fraction of mMaxPull from 0 to 1; reaching exactly 1 is required before release can fire the
     * listener.
     */
    private float mProgress;

    public SwipePanel(Context context) {
        this(context, null);
    }

    public SwipePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        mMaxPull = 48 * getResources().getDisplayMetrics().density;
        mPaint.setColor(Color.parseColor("#CC000000"));
    }

    public void setLeftEdgeSize(int size) {
        mLeftEdgeSize = size;
    }

    public void setRightEdgeSize(int size) {
        mRightEdgeSize = size;
    }

    public void setLeftDrawable(int resId) {
        // Fetched once here. A side whose drawable is unset draws just the circle.
        mLeftDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setRightDrawable(int resId) {
        mRightDrawable = ContextCompat.getDrawable(getContext(), resId);
    }

    public void setOnFullSwipeListener(OnFullSwipeListener listener) {
        mListener = listener;
    }

    /**
     * Puts this panel in the view's place, with the view inside it.
     */
    public void wrapView(View view) {
        // A view with no parent is left as it is, and the panel is then not attached anywhere.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            return;
        }
        // Index and layout params are captured before removal, so the panel takes exactly the
        // view's slot and size in the parent while the view fills the panel.
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeView(view);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(this, index, params);
    }

    public void close(boolean animate) {
        if (!animate) {
            mProgress = 0;
            invalidate();
            return;
        }
        // Animates from the current progress, so a half-pulled tab retracts from where it is over
        // 200 ms.
        ValueAnimator animator = ValueAnimator.ofFloat(mProgress, 0f);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            // The left strip is checked first, so when both strips cover the same point a touch
            // there counts as LEFT.
            if (mLeftEdgeSize > 0 && mDownX <= mLeftEdgeSize) {
                mDirection = LEFT;
            } else if (mRightEdgeSize > 0 && mDownX >= getWidth() - mRightEdgeSize) {
                mDirection = RIGHT;
            } else {
                mDirection = -1;
            }
            // Down is never intercepted, so children still receive taps; the panel takes over only
            // on a later move.
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDirection != -1) {
            float dx = Math.abs(ev.getX() - mDownX);
            // Intercepts when horizontal travel beats vertical: dx 20 with dy 5 takes the gesture,
            // dx 5 with dy 20 leaves it to the children. The direction sign is not checked, so a
            // drag back toward the edge is taken as well, with progress held at 0.
            return dx > Math.abs(ev.getY() - mDownY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches that did not start in an edge strip are not handled here.
        if (mDirection == -1) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Distance measured away from the starting edge: rightward for LEFT, leftward for
                // RIGHT.
                float pulled = mDirection == LEFT ? ev.getX() - mDownX : mDownX - ev.getX();
                // At density 2, mMaxPull is 96 px, so a 48 px pull gives 0.5 and a 150 px pull is
                // clamped to 1.
                mProgress = Math.max(0f, Math.min(1f, pulled / mMaxPull));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // CANCEL is treated like UP. After the listener fires, the tab stays fully out
                // until close is called; without a listener, even a full pull retracts.
                if (mProgress >= 1f && mListener != null) {
                    mListener.onFullSwipe(this, mDirection);
                } else {
                    close(true);
                }
                return true;
            default:
                // Returning true for a DOWN that no child consumed keeps the rest of the gesture
                // coming to this view.
                return true;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Nothing extra is drawn once close has reached 0, or for gestures that did not start at
        // an edge.
        if (mProgress <= 0f || mDirection == -1) {
            return;
        }
        float radius = mMaxPull / 2f;
        // The tab follows the vertical position of the down event, not the finger's position
        // during the drag.
        float cy = mDownY;
        // The centre moves from one radius outside the edge at progress 0 to one radius inside at
        // 1. With radius 48 px, the LEFT centre goes from -48 to 48, so the whole circle is on
        // screen when the pull is full.
        float cx = mDirection == LEFT ? -radius + mProgress * 2 * radius : getWidth() + radius - mProgress * 2 * radius;
        canvas.drawCircle(cx, cy, radius, mPaint);
        Drawable icon = mDirection == LEFT ? mLeftDrawable : mRightDrawable;
        if (icon != null) {
            // The icon fills the middle of the circle: a square whose side equals the radius.
            int half = (int) (radius / 2f);
            icon.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            canvas.save();
            if (mDirection == RIGHT) {
                // The right drawable is mirrored horizontally around the tab centre.
                canvas.scale(-1f, 1f, cx, cy);
            }
            // The icon fades in with the pull: alpha 0 at no progress, 127 at half, 255 when full.
            icon.setAlpha((int) (255 * mProgress));
            icon.draw(canvas);
            canvas.restore();
        }
    }

    public interface OnFullSwipeListener {
        void onFullSwipe(SwipePanel swipePanel, int side);
    }

    public interface OnSwipeListener extends OnFullSwipeListener {
        void onSwipe(SwipePanel swipePanel, int state);

        /**
         * OnSwipeListener needs only onSwipe to be implemented; full swipes are forwarded to it,
         * with the side passed as the state.
         */
        @Override
        default void onFullSwipe(SwipePanel swipePanel, int side) {
            onSwipe(swipePanel, side);
        }
    }
}
