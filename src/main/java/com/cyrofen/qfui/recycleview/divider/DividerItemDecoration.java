/*
 * Asks the subclass for a Divider for each item and uses its bottom line twice: to reserve space
 * under the item in getItemOffsets and to paint that strip in onDraw. dividerOf turns an adapter
 * position into a position within a group plus the group index, walking a DelegateAdapter's
 * sub-adapters in order.
 */
package com.cyrofen.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * Draws the divider the subclass gives for each item. An item is named by its position within
 * its group and the group's index: for a vlayout DelegateAdapter the group is the sub-adapter the
 * item belongs to; for any other adapter there is one group, 0.
 */
public abstract class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * One paint is reused for all items, and its colour is set again for each line.
     */
    private final Paint mPaint = new Paint();

    public abstract Divider getDivider(int itemPosition, int groupId);

    private Divider dividerOf(RecyclerView parent, View child) {
        int position = parent.getChildAdapterPosition(child);
        // A view with no adapter position, such as one being removed, gets no divider.
        if (position == RecyclerView.NO_POSITION) {
            return null;
        }
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter instanceof DelegateAdapter) {
            DelegateAdapter delegate = (DelegateAdapter) adapter;
            int start = 0;
            // Sub-adapters are taken in index order. With groups of 3 and 4 items, position 5
            // fails 5 < 3, then moves start to 3 and passes 5 < 7, giving getDivider(2, 1).
            for (int group = 0; group < delegate.getAdaptersCount(); group++) {
                DelegateAdapter.Adapter<?> sub = delegate.findAdapterByIndex(group);
                // A missing sub-adapter counts as empty.
                int count = sub == null ? 0 : sub.getItemCount();
                if (position < start + count) {
                    return getDivider(position - start, group);
                }
                start += count;
            }
            // A position beyond every sub-adapter gets no divider.
            return null;
        }
        return getDivider(position, 0);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Divider divider = dividerOf(parent, view);
        if (divider != null && divider.getBottomSideLine() != null) {
            // Only the bottom edge gets space, as tall as the line.
            outRect.set(0, 0, 0, divider.getBottomSideLine().getSize());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Divider divider = dividerOf(parent, child);
            if (divider == null || divider.getBottomSideLine() == null) {
                continue;
            }
            Divider.SideLine line = divider.getBottomSideLine();
            mPaint.setColor(line.getColor());
            // Adding translationY keeps the line under the item while it is moved by an animation.
            float top = child.getBottom() + child.getTranslationY();
            c.drawRect(child.getLeft() + line.getStartPadding(), top, child.getRight() - line.getEndPadding(), top + line.getSize(), mPaint);
        }
    }
}
