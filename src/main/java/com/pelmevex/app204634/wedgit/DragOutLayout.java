/*
 * Interception decides on a drag by comparing the raw screen position with the press: the move
 * must go down past the touch slop, more than sideways, while the listener is set and no view
 * under the finger can scroll up. onTouchEvent then moves and shrinks the first child. On release
 * it either flies the child into the target rectangle or animates it back, and the listener is
 * told when the animation ends. The target is the rectangle given through the four setters, and
 * only counts once initTarget has been called.
 */
package com.pelmevex.app204634.wedgit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A page that can be dragged down to leave, once its owner has set the arrive listener and when
 * nothing under the finger can scroll back up: while dragged its content follows the finger and
 * shrinks; let go far enough and it flies into the target rectangle (where it came from) and the
 * listener is told it arrived, otherwise it springs back and the listener is told it was reset.
 */
public class DragOutLayout extends FrameLayout {

    /**
     * Length in milliseconds of both the fly-away and the spring-back animations.
     */
    private static final long DURATION = 250;

    private final int mTouchSlop;
    private int mTargetX;
    private int mTargetY;
    private int mTargetWidth;
    private int mTargetHeight;
    /**
     * Computed only by initTarget, so target values set afterwards are ignored until initTarget is
     * called again.
     */
    private boolean mHasTarget;
    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private OnArriveTargetListener mListener;

    public DragOutLayout(Context context) {
        this(context, null);
    }

    public DragOutLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragOutLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setTargetX(int targetX) {
        mTargetX = targetX;
    }

    public void setTargetY(int targetY) {
        mTargetY = targetY;
    }

    public void setTargetWidth(int targetWidth) {
        mTargetWidth = targetWidth;
    }

    public void setTargetHeight(int targetHeight) {
        mTargetHeight = targetHeight;
    }

    public void initTarget() {
        // A width or height of zero or below means no target, and the content then drops out of
        // view instead.
        mHasTarget = mTargetWidth > 0 && mTargetHeight > 0;
    }

    public void setOnArriveTargetListener(OnArriveTargetListener listener) {
        mListener = listener;
    }

    private View content() {
        // Falls back to the layout itself when it has no child.
        return getChildCount() > 0 ? getChildAt(0) : this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because moving the content would shift
                // coordinates taken relative to the view.
                mDownX = ev.getRawX();
                mDownY = ev.getRawY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - mDownX;
                float dy = ev.getRawY() - mDownY;
                // Without a listener the page is never dragged; a list under the finger that is
                // not at its top keeps the gesture.
                if (mListener != null && dy > mTouchSlop && dy > Math.abs(dx) && !canScrollBack(content(), (int) ev.getRawX(), (int) ev.getRawY())) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    /** Whether a view under the finger can still scroll back up, so the drag is its own. */
    private boolean canScrollBack(View view, int x, int y) {
        Rect rect = new Rect();
        // A view that is hidden or not under the finger cannot claim the gesture, so the search
        // prunes whole branches.
        if (!view.isShown() || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (canScrollBack(((ViewGroup) view).getChildAt(i), x, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // When no child took the press, the moves arrive here and the same test as
                // interception decides whether the drag starts.
                if (!mDragging && !onInterceptTouchEvent(ev)) {
                    return true;
                }
                // Only downward movement counts; moving above the start leaves the content at its
                // place.
                float dy = Math.max(0, ev.getRawY() - mDownY);
                // Shrinks by the share of the height dragged, at most by half: a height of 1000
                // and dy 300 give scale 0.7, and dy 600 or more gives 0.5.
                float scale = 1f - Math.min(0.5f, dy / Math.max(1, getHeight()));
                content.setTranslationX(ev.getRawX() - mDownX);
                content.setTranslationY(dy);
                content.setScaleX(scale);
                content.setScaleY(scale);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) {
                    return true;
                }
                mDragging = false;
                // The page leaves once dragged more than a sixth of its height, for example about
                // 167 px of 1000.
                if (content.getTranslationY() > getHeight() / 6f) {
                    flyToTarget(content);
                } else {
                    reset(content);
                }
                return true;
            default:
                return true;
        }
    }

    private void flyToTarget(View content) {
        // The content is scaled to the target's size and moved so its centre lands on the target's
        // centre. Example: a layout 1000×2000 and a target at (100, 200) sized 200×300 give scales
        // 0.2 and 0.15 and translations -300 and -650.
        float toScaleX = mHasTarget ? mTargetWidth / (float) Math.max(1, getWidth()) : 0f;
        float toScaleY = mHasTarget ? mTargetHeight / (float) Math.max(1, getHeight()) : 0f;
        float toX = mHasTarget ? mTargetX + mTargetWidth / 2f - getWidth() / 2f : 0f;
        // With no target the content slides down by its full height, shrinks to nothing and fades
        // out.
        float toY = mHasTarget ? mTargetY + mTargetHeight / 2f - getHeight() / 2f : getHeight();
        content.animate().translationX(toX).translationY(toY).scaleX(toScaleX).scaleY(toScaleY).alpha(mHasTarget ? 1f : 0f)
                .setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mListener != null) {
                            mListener.onArriveTarget();
                        }
                    }
                }).start();
    }

    private void reset(View content) {
        // Alpha is not touched here; only the fly-away animation changes it.
        content.animate().translationX(0).translationY(0).scaleX(1f).scaleY(1f).setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (mListener != null) {
                            mListener.onReset();
                        }
                    }
                }).start();
    }

    public interface OnArriveTargetListener {
        void onArriveTarget();

        void onReset();
    }
}
