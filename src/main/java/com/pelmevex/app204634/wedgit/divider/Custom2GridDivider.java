package com.pelmevex.app204634.wedgit.divider;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of the given width between the columns of a grid (each cell gives up an equal share,
 * so all cells keep the same width) and under every row but the last, filled with the colour.
 */
public class Custom2GridDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSpace;
    private final int mSpanCount;

    public Custom2GridDivider(int color, int space, int spanCount) {
        mPaint.setColor(color);
        mSpace = space;
        mSpanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % mSpanCount;
        outRect.left = column * mSpace / mSpanCount;
        outRect.right = mSpace - (column + 1) * mSpace / mSpanCount;
        int rows = (state.getItemCount() + mSpanCount - 1) / mSpanCount;
        outRect.bottom = position / mSpanCount < rows - 1 ? mSpace : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mSpace, mPaint);
        }
    }
}
