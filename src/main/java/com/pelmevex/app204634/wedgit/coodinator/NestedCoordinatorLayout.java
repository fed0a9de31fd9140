/*
 * Makes a CoordinatorLayout a nested-scroll parent of its own list and, at the same time, a
 * nested-scroll child of an outer layout. Callbacks from the list are also forwarded to the outer
 * parent through a NestedScrollingChildHelper. Pre-scroll and pre-fling go outward first, and this
 * layout's behaviours see only what is left. Post-scroll works the other way round: the behaviours
 * here take the leftover first, then the rest goes outward. Start and stop are paired per scroll
 * type, so the outer parent's scroll state follows the list's gesture.
 */
package com.pelmevex.app204634.wedgit.coodinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.NestedScrollingChild3;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * CoordinatorLayout that sits inside another CoordinatorLayout (a channel inside a channel page). Nested
 * scrolls from its list are offered to the outer layout first, so the outer app bar
 * ({@link #setParentView(View)}) collapses before the inner one, and expands last.
 */
public class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild3 {

    /**
     * Tracks the outer nested-scroll parent for each scroll type; all the child-side methods below
     * go through it.
     */
    private final NestedScrollingChildHelper helper;
    private View parentView;

    public NestedCoordinatorLayout(@NonNull Context context) {
        this(context, null);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NestedCoordinatorLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // helper has to exist before nested scrolling is enabled, since setNestedScrollingEnabled
        // writes to it.
        helper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    /** The outer app bar (or any outer view) that scrolls before this layout's own content. */
    public void setParentView(View parentView) {
        this.parentView = parentView;
    }

    public View getParentView() {
        return parentView;
    }

    // --- as a parent: let the outer layout consume first, then our own behaviours ---

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        // Both calls always run, so the outer parent is started even when no behaviour here wants
        // the scroll, and the reverse also holds. The layout accepts if either side does.
        boolean outer = startNestedScroll(axes, type);
        boolean inner = super.onStartNestedScroll(child, target, axes, type);
        return outer || inner;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        int[] outerConsumed = new int[2];
        // Outer parent first. For example, with dy 30 and the outer bar taking 20, the behaviours
        // here get dy 10; if they take all 10, consumed reports 30 to the list.
        dispatchNestedPreScroll(dx, dy, outerConsumed, null, type);
        int[] innerConsumed = new int[2];
        super.onNestedPreScroll(target, dx - outerConsumed[0], dy - outerConsumed[1], innerConsumed, type);
        consumed[0] = outerConsumed[0] + innerConsumed[0];
        consumed[1] = outerConsumed[1] + innerConsumed[1];
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {
        // super adds this layout's share to consumed, so the outer parent is offered only the
        // rest. For example, dyUnconsumed -40 with -15 taken here sends -25 outward, and the outer
        // share is added to the same array.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed - consumed[0], dyUnconsumed - consumed[1], null, type, consumed);
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
        super.onStopNestedScroll(target, type);
        // Stops the outer scroll of the same type that onStartNestedScroll started.
        stopNestedScroll(type);
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        // If the outer parent takes the pre-fling, the behaviours here are not asked at all.
        return dispatchNestedPreFling(velocityX, velocityY) || super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // The fling itself follows the same order: true from the outer parent skips super.
        return dispatchNestedFling(velocityX, velocityY, consumed) || super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    // --- as a child of the outer layout ---

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The field is assigned only after the superclass constructor returns, so if that
        // constructor calls this override, helper is still null and the call is ignored.
        if (helper != null) {
            helper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        // Reports false until helper exists.
        return helper != null && helper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // The remaining child methods hand over to helper; the forms without a type act on touch
        // scrolls.
        return helper.startNestedScroll(axes);
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return helper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll() {
        helper.stopNestedScroll();
    }

    @Override
    public void stopNestedScroll(int type) {
        helper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return helper.hasNestedScrollingParent();
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return helper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow, int type) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, @Nullable int[] offsetInWindow,
                                     int type, @NonNull int[] consumed) {
        helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumed);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, @Nullable int[] consumed, @Nullable int[] offsetInWindow, int type) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }

}
