/*
 * Turns raw touch events into dragging and edge snapping for a view inside its parent. ACTION_DOWN
 * records the finger's screen position and the view's start position. ACTION_MOVE shifts the view
 * by the finger's travel once that passes the touch slop. ACTION_UP then either slides the view to
 * the nearer side or reports a tap to the MagnetViewListener.
 */
package com.pelmevex.app204634.wedgit.floatview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A view floating over the page that the finger can drag around; when let go it slides to the
 * nearer side edge (as if drawn by a magnet). A tap without dragging tells the listener.
 */
public class FloatingMagnetView extends FrameLayout {

    private static final long MOVE_DURATION = 200;

    private final int mTouchSlop;
    private MagnetViewListener mMagnetViewListener;
    private float mDownRawX;
    private float mDownRawY;
    private float mStartX;
    private float mStartY;
    private boolean mMoved;

    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener listener) {
        mMagnetViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mMoved = false;
                // Stops a running edge slide, so the new drag starts from where the view is now.
                animate().cancel();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates are used because the view moves under the finger, which
                // would shift view-relative coordinates.
                float dx = event.getRawX() - mDownRawX;
                float dy = event.getRawY() - mDownRawY;
                // Once past the slop, the drag stays on even if the finger comes back near its
                // start.
                if (mMoved || Math.abs(dx) > mTouchSlop || Math.abs(dy) > mTouchSlop) {
                    mMoved = true;
                    setX(mStartX + dx);
                    setY(clampY(mStartY + dy));
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mMoved) {
                    moveToEdge();
                } else if (mMagnetViewListener != null) {
                    mMagnetViewListener.onClick(this);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (mMoved) {
                    moveToEdge();
                }
                break;
            default:
                break;
        }
        // Every event is consumed and super.onTouchEvent is never called, so taps reach only the
        // MagnetViewListener and not an ordinary click listener.
        return true;
    }

    private float clampY(float y) {
        View parent = (View) getParent();
        if (parent == null) {
            return y;
        }
        // Keeps the view within the parent's height; if the view is taller than the parent, the
        // upper bound goes negative and the result is 0.
        return Math.max(0, Math.min(parent.getHeight() - getHeight(), y));
    }

    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        float centerX = getX() + getWidth() / 2f;
        // Example: parent 1080 wide, view 150 wide at x 700. The centre at 775 is past 540, so the
        // view slides to 930.
        float targetX = centerX < parent.getWidth() / 2f ? 0 : parent.getWidth() - getWidth();
        animate().x(targetX).setDuration(MOVE_DURATION).start();
    }
}
