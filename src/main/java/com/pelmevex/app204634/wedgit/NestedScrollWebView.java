/*
 * Adds NestedScrollingChild3 support to a web view. onTouchEvent turns each vertical drag into a
 * pre-scroll offered to parents, then reports what the page took and what it left over, and on
 * release offers the fling to the parents. All nested-scrolling calls go through one
 * NestedScrollingChildHelper, which tracks the parents per touch or fling type. The class also
 * keeps the y offsets that parents cause by moving this view, so drag deltas and velocities do not
 * jump as the view shifts.
 */
package com.pelmevex.app204634.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

import com.miterix.qfwebview.custom.CustomWebview;

/**
 * Web page that takes part in nested scrolling: its vertical drags and flings are first offered to
 * scrolling parents (a collapsing app bar, a refresh layout), and whatever they leave scrolls the page.
 */
public class NestedScrollWebView extends CustomWebview implements NestedScrollingChild3 {

    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Reusable out-arrays: the helper writes the amount parents consumed and how far this view
     * moved in its window.
     */
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];
    private final int[] nestedConsumed = new int[2];
    private int lastMotionY;
    /**
     * Total distance parents have moved this view during the current gesture; it is added to
     * events so the velocity tracker sees steady coordinates.
     */
    private int nestedYOffset;
    /**
     * Total that parents have consumed in pre-scroll during the current gesture.
     */
    private int nestedConsumedY;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A private copy, shifted by nestedYOffset, that feeds only the velocity tracker; the
        // original event is not changed.
        MotionEvent event = MotionEvent.obtain(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedYOffset = 0;
            nestedConsumedY = 0;
        }
        event.offsetLocation(0, nestedYOffset);
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        boolean result;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = (int) ev.getY();
                // Starts a touch-type nested scroll on the vertical axis, so parents can claim
                // moves before the page does.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                result = super.onTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                int y = (int) ev.getY();
                // A positive delta means the finger moved up, which scrolls the content down.
                int deltaY = lastMotionY - y;
                // Parents take their share first. If a collapsing bar consumes 20 of a 30px drag,
                // only 10px is left for the page.
                if (dispatchNestedPreScroll(0, deltaY, scrollConsumed, scrollOffset, ViewCompat.TYPE_TOUCH)) {
                    deltaY -= scrollConsumed[1];
                    nestedConsumedY += scrollConsumed[1];
                    event.offsetLocation(0, scrollOffset[1]);
                    nestedYOffset += scrollOffset[1];
                }
                // Subtracting the view's own movement keeps the next delta relative to the content
                // rather than the screen.
                lastMotionY = y - scrollOffset[1];
                int oldY = getScrollY();
                // Only the top bound is applied. At scrollY 10 with a delta of -30, the page
                // consumes -10 and -20 is left over for parents, for example to pull a refresh
                // layout.
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumed = newScrollY - oldY;
                int dyUnconsumed = deltaY - dyConsumed;
                nestedConsumed[0] = 0;
                nestedConsumed[1] = 0;
                dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollOffset, ViewCompat.TYPE_TOUCH, nestedConsumed);
                lastMotionY -= scrollOffset[1];
                nestedYOffset += scrollOffset[1];
                MotionEvent adjusted = MotionEvent.obtain(ev);
                // The web view's own handling receives the event shifted by the total that parents
                // have pre-consumed so far.
                adjusted.offsetLocation(0, nestedConsumedY);
                result = super.onTouchEvent(adjusted);
                adjusted.recycle();
                break;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocityY = (int) velocityTracker.getYVelocity();
                // Velocity is in pixels per second, capped at the maximum, and negated to match
                // the scroll direction. A fling below the minimum is not offered. When no parent
                // claims it in pre-fling, it is reported with consumed set to true.
                if (Math.abs(velocityY) > minFlingVelocity && !dispatchNestedPreFling(0, -velocityY)) {
                    dispatchNestedFling(0, -velocityY, true);
                }
                result = super.onTouchEvent(ev);
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                recycleTracker();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(ev);
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                recycleTracker();
                break;
            default:
                result = super.onTouchEvent(ev);
                break;
        }
        // UP was already added inside its case. After CANCEL the tracker is null, so nothing is
        // added.
        if (velocityTracker != null && action != MotionEvent.ACTION_UP) {
            velocityTracker.addMovement(event);
        }
        event.recycle();
        return result;
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The null check covers calls made while the superclass constructor is still running,
        // before this field's initializer has run.
        if (childHelper != null) {
            childHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper != null && childHelper.isNestedScrollingEnabled();
    }

    /**
     * This and the following overrides delegate to the helper, which keeps the nested-scrolling
     * parent for each type and does the dispatching.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow,
                                     int type, int[] consumed) {
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
