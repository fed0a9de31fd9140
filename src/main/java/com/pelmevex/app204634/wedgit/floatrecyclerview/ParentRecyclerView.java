/*
 * Coordinates nested vertical scrolling between this outer list and a nested scrolling child
 * inside it. Before the child moves, onNestedPreScroll decides whether the outer list takes the
 * whole step. It uses isStickToTop for upward moves and the child's own canScrollVertically(-1)
 * for downward ones, and onNestedPreFling applies the upward rule to flings. init must run first,
 * because it installs the layout manager that the other methods read.
 */
package com.pelmevex.app204634.wedgit.floatrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Outer list of a "head + sticky tabs + inner lists" page. The head items scroll first; once the last
 * item (the tab/pager container) reaches the top, the outer list stops and the inner list takes the
 * scroll. On the way back down, the inner list scrolls to its top before the outer list moves.
 * {@link #setHeadIsNull(boolean) setHeadIsNull(true)} says there is no head: the outer list then
 * leaves every scroll to the inner list.
 */
public class ParentRecyclerView extends RecyclerView {

    /**
     * When true, both direct drags and nested pre-scrolls leave the outer list still.
     */
    private boolean headIsNull;

    public ParentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the vertical layout manager the page expects (callers read it as a LinearLayoutManager). */
    public void init() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Reads the field on every call, so toggling setHeadIsNull takes effect without
                // replacing the layout manager.
                return !headIsNull && super.canScrollVertically();
            }
        });
        setNestedScrollingEnabled(true);
    }

    public void setHeadIsNull(boolean headIsNull) {
        this.headIsNull = headIsNull;
        if (headIsNull) {
            // Returns to the first item so the outer list is not left part-way scrolled once it
            // can no longer move.
            scrollToPosition(0);
        }
    }

    public boolean isHeadIsNull() {
        return headIsNull;
    }

    /** True once the last item's top has reached the list's top (the tabs are "stuck"). */
    public boolean isStickToTop() {
        if (getAdapter() == null || getChildCount() == 0 || getLayoutManager() == null) {
            return false;
        }
        int last = getAdapter().getItemCount() - 1;
        View lastView = getLayoutManager().findViewByPosition(last);
        // findViewByPosition gives null while the last item is off screen, and that counts as not
        // stuck.
        return lastView != null && lastView.getTop() <= getPaddingTop();
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int nestedScrollAxes) {
        // Only vertical nested scrolls are accepted; horizontal ones pass by this list.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        if (headIsNull) {
            return;
        }
        // Scrolling up (content moves up): the head goes first, until the tabs stick.
        boolean headFirst = dy > 0 && !isStickToTop();
        // Scrolling down: the inner list first returns to its own top, then the head comes back.
        boolean headBack = dy < 0 && !target.canScrollVertically(-1);
        // Example: the finger pushes content up 30 px while the tabs are still below the top. The
        // outer list scrolls 30 and reports all 30 consumed, so the child gets nothing this step.
        if (headFirst || headBack) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (!headIsNull && velocityY > 0 && !isStickToTop()) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }
}
