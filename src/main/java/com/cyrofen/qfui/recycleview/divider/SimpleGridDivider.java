/*
 * Spaces and draws grid lines, working out a cell's row and column from its adapter position and
 * the span count. This assumes the cells are laid out row by row, one span each. getItemOffsets
 * reserves space right of and below each cell, and onDraw paints those strips.
 */
package com.cyrofen.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid lines between the cells of a grid with the given number of columns: a line right of every
 * cell but the last in its row, and under every cell but those of the last row.
 */
public class SimpleGridDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mSpanCount;

    public SimpleGridDivider(int color, int size, int spanCount) {
        mPaint.setColor(color);
        mSize = size;
        // The span count is held at 1 or more, so the modulo and division below never divide by
        // zero.
        mSpanCount = Math.max(1, spanCount);
    }

    private boolean isLastColumn(int position) {
        // With 3 columns, positions 2, 5 and 8 are in the last column.
        return position % mSpanCount == mSpanCount - 1;
    }

    private boolean isLastRow(int position, int count) {
        // The row count is rounded up. With 7 items and 3 columns there are 3 rows, and only
        // position 6 (6 / 3 = 2) is in the last row.
        int rows = (count + mSpanCount - 1) / mSpanCount;
        return position / mSpanCount == rows - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Right space for every cell but the last column, bottom space for every cell but the last
        // row.
        outRect.set(0, 0, isLastColumn(position) ? 0 : mSize, isLastRow(position, state.getItemCount()) ? 0 : mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isLastColumn(position)) {
                // The vertical strip runs mSize past the cell's bottom, filling the square where
                // it crosses the horizontal strip below.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom() + mSize, mPaint);
            }
            if (!isLastRow(position, state.getItemCount())) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSize, mPaint);
            }
        }
    }
}
