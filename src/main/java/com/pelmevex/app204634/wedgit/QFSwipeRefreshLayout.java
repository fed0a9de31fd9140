/*
 * Wraps the support pull-to-refresh layout and changes only two things: the spinner colour and
 * touch interception. On a sideways drag, interception is held back for the whole gesture, so a
 * horizontal child keeps the swipe.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrofen.skinlibrary.helper.ConfigHelper;

/**
 * The app's pull-to-refresh layout: the spinner in the skin's main colour, and a gesture that
 * moves more sideways than down (a horizontal pager or banner inside) is left to the child
 * instead of starting a refresh.
 */
public class QFSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * The distance a finger must travel before a move counts as a drag. It is read once from the
     * platform for this context.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Set once a gesture has been judged horizontal. From then on, every move in that gesture goes
     * to the child.
     */
    private boolean mHorizontalDrag;

    public QFSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public QFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The spinner uses the skin's main colour as read when the view is built. A later skin
        // change does not repaint it.
        setColorSchemeColors(ConfigHelper.getColorMainInt(context));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                // Each new touch starts undecided, so one sideways swipe does not block the next
                // vertical pull.
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // A move becomes horizontal only once it passes the slop and is wider than it is
                // tall. For example, with a slop of 24, dx 30 and dy 10 lock sideways, while dx 30
                // and dy 40 go on to the refresh logic.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag on up or cancel keeps a stale lock out of the next gesture,
                // even if no down event arrives.
                mHorizontalDrag = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
