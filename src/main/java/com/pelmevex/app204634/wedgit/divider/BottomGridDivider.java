/*
 * An item decoration that reserves size pixels under every item and paints a band of the colour
 * there. The left margin insets only the first column's band, and the right margin only the last
 * column's. The column is the adapter position modulo the span count, and the constructor keeps
 * that count at least 1.
 */
package com.pelmevex.app204634.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A band of the given colour and size under every row of a grid, inset by the left and right
 * margins.
 */
public class BottomGridDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize;
    private final int mLeftMargin;
    private final int mRightMargin;
    private final int mSpanCount;

    public BottomGridDivider(int color, int size, int leftMargin, int rightMargin, int spanCount) {
        mPaint.setColor(color);
        mSize = size;
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom gets an offset, so items sit side by side with no horizontal gap.
        outRect.set(0, 0, 0, mSize);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int column = parent.getChildAdapterPosition(child) % mSpanCount;
            int left = child.getLeft() + (column == 0 ? mLeftMargin : 0);
            // With span 3, position 5 is column 2, the last one, so its band ends rightMargin
            // short of the child's right edge.
            int right = child.getRight() - (column == mSpanCount - 1 ? mRightMargin : 0);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + mSize, mPaint);
        }
    }
}
