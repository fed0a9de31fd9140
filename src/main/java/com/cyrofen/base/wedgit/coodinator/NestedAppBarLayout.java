/*
 * Lets a vertical drag on an inner app bar move the outer page's app bar by writing the outer
 * bar's Behavior offset directly. Both setParentAppBarLayout and shouldIntercept(true) are needed;
 * without either, every touch goes to the normal AppBarLayout handling. onInterceptTouchEvent
 * takes over a gesture once it passes the touch slop. onTouchEvent then feeds each move's raw-Y
 * delta to offsetParent, and on release animates the outer bar fully open or closed. lastY and
 * dragging are shared by the two touch methods for the length of one gesture.
 */
package com.cyrofen.base.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

/**
 * App bar of a channel shown inside another channel. It knows the outer page's app bar
 * ({@link #setParentAppBarLayout(AppBarLayout)}); with {@link #shouldIntercept(boolean) shouldIntercept(true)}
 * a vertical drag on this bar moves the outer bar first (collapsing it on an upward drag, expanding it
 * on a downward one) before this bar's own behaviour takes the rest.
 */
public class NestedAppBarLayout extends AppBarLayout {

    private AppBarLayout parentAppBarLayout;
    private boolean intercept;
    /**
     * Raw Y is in screen coordinates, so it stays meaningful when the views under the finger move
     * along with the outer bar.
     */
    private float lastY;
    private final int touchSlop;
    /**
     * Set once the current gesture has passed the slop; only then does release settle the outer
     * bar.
     */
    private boolean dragging;

    public NestedAppBarLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setParentAppBarLayout(AppBarLayout parent) {
        this.parentAppBarLayout = parent;
    }

    public AppBarLayout getParentAppBarLayout() {
        return parentAppBarLayout;
    }

    public void shouldIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean isIntercept() {
        return intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!intercept || parentAppBarLayout == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: with a slop of 8 px, a finger 10 px from its DOWN position crosses it,
                // and returning true takes the stream from the children. lastY is left at the DOWN
                // position, so the first move handled in onTouchEvent carries the whole distance,
                // slop included.
                if (Math.abs(ev.getRawY() - lastY) > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!intercept || parentAppBarLayout == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                // Returning true on DOWN keeps the rest of the gesture coming here when no child
                // takes it.
                return true;
            case MotionEvent.ACTION_MOVE: {
                // dy is positive for a downward drag, which raises the offset toward 0 and expands
                // the outer bar; a negative dy collapses it.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (dragging || Math.abs(dy) > 0) {
                    offsetParent((int) dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // settle the outer bar open or closed, whichever is nearer
                    Behavior behavior = parentBehavior();
                    if (behavior != null) {
                        int range = parentAppBarLayout.getTotalScrollRange();
                        // The offset runs from 0 (expanded) to -range. Example: with range 200 and
                        // offset -80, 80 < 100 gives expanded, while offset -130 gives collapsed.
                        parentAppBarLayout.setExpanded(-behavior.getTopAndBottomOffset() < range / 2, true);
                    }
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /**
     * Returns null when the outer bar is not in a CoordinatorLayout or carries another behavior;
     * callers then leave it untouched.
     */
    private Behavior parentBehavior() {
        if (parentAppBarLayout.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> b = ((CoordinatorLayout.LayoutParams) parentAppBarLayout.getLayoutParams()).getBehavior();
            if (b instanceof Behavior) {
                return (Behavior) b;
            }
        }
        return null;
    }

    /** Moves the outer bar by {@code dy} px within [−range, 0]. */
    private void offsetParent(int dy) {
        Behavior behavior = parentBehavior();
        if (behavior == null) {
            return;
        }
        int range = parentAppBarLayout.getTotalScrollRange();
        // Example with range 200 and offset -50: dy -180 gives -230, which is held at -200; dy +80
        // gives 30, which is held at 0.
        int offset = Math.max(-range, Math.min(0, behavior.getTopAndBottomOffset() + dy));
        behavior.setTopAndBottomOffset(offset);
    }
}
