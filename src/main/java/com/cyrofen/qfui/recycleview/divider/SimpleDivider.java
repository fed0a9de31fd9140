/*
 * Reserves a strip of the given height under each item except the last, and paints it in one
 * colour, inset by the side margins.
 */
package com.cyrofen.qfui.recycleview.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one colour and height under every item but the last, inset by the left and right
 * margins.
 */
public class SimpleDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mLeftMargin;
    private final int mRightMargin;

    public SimpleDivider(int color, int height, int leftMargin, int rightMargin) {
        mPaint.setColor(color);
        mHeight = height;
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The last position is taken from state.getItemCount(). With 5 items, positions 0 to 3 get
        // the height and position 4 gets 0.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? mHeight : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The same rule as in getItemOffsets, so lines are drawn only where space was
            // reserved.
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            // The line starts at the item's bottom edge and fills the reserved gap.
            float top = child.getBottom();
            c.drawRect(child.getLeft() + mLeftMargin, top, child.getRight() - mRightMargin, top + mHeight, mPaint);
        }
    }
}
