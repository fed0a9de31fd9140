/*
 * Lets a horizontal RecyclerView loop over an adapter that repeats its real items. currentPosition
 * records the adapter position in view, and selectItem uses it with getRealCount to pick the
 * closest repeat of a real index. It then scrolls there and stores the new position. Callers must
 * keep currentPosition up to date with setCurrentPosition as the user scrolls, or selectItem
 * measures from a stale place. onMeasure shrinks a non-exact height to the tallest measured child.
 */
package com.pelmevex.app204634.wedgit.camera.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal filter strip that loops: its adapter may repeat the real items many times, the strip
 * remembers the adapter position in view ({@link #setCurrentPosition(int)}), and
 * {@link #selectItem(int)} scrolls to the nearest copy of real item {@code index}. Its height wraps
 * its tallest item.
 */
public class SingleLoopWrapContentRecyclerView extends RecyclerView {

    /** Adapters that repeat their items tell the strip how many real items there are. */
    public interface LoopAdapter {
        int getRealCount();
    }

    private int currentPosition;

    public SingleLoopWrapContentRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public SingleLoopWrapContentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLoopWrapContentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * A LoopAdapter reports its real count. Any other adapter is treated as not repeating, so its
     * item count is the real count. No adapter gives 0.
     */
    int getRealCount() {
        Adapter<?> adapter = getAdapter();
        if (adapter == null) {
            return 0;
        }
        if (adapter instanceof LoopAdapter) {
            return ((LoopAdapter) adapter).getRealCount();
        }
        return adapter.getItemCount();
    }

    /** Adapter position of the copy of real item {@code index} nearest to {@code current}. */
    static int nearestPosition(int current, int index, int realCount) {
        if (realCount <= 0) {
            return index;
        }
        // Rounds current down to the start of its repeat block, even for negative values. For
        // example, current 23 with realCount 10 gives base 20, and current -3 gives base -10.
        int base = current - (((current % realCount) + realCount) % realCount);
        int candidate = base + index;
        int before = candidate - realCount;
        int after = candidate + realCount;
        int best = candidate;
        // The earlier copy is used only if it is a valid non-negative position and strictly
        // closer. For example, current 21 and index 9 give candidate 29 (distance 8) and before 19
        // (distance 2), so 19 wins. Ties keep the candidate.
        if (before >= 0 && Math.abs(before - current) < Math.abs(best - current)) {
            best = before;
        }
        if (Math.abs(after - current) < Math.abs(best - current)) {
            best = after;
        }
        return best;
    }

    public void selectItem(int index) {
        int target = nearestPosition(currentPosition, index, getRealCount());
        Adapter<?> adapter = getAdapter();
        // The later copy may lie past the adapter's end. In that case the raw index is used
        // instead.
        if (adapter != null && target >= adapter.getItemCount()) {
            target = index;
        }
        currentPosition = target;
        smoothScrollToPosition(target);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Only a non-exact height is changed. It becomes the tallest currently attached child plus
        // vertical padding. With no measured children, the normal result stands.
        if (MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            super.onMeasure(widthSpec, heightSpec);
            int tallest = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                tallest = Math.max(tallest, child.getMeasuredHeight());
            }
            if (tallest > 0) {
                setMeasuredDimension(getMeasuredWidth(), tallest + getPaddingTop() + getPaddingBottom());
            }
            return;
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
