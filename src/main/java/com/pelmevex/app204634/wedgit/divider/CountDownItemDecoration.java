/*
 * An item decoration for a two-column grid. Even adapter positions count as the left column and
 * get 2.5dp on their right, odd ones get 2.5dp on their left, forming a 5dp gap, and every item
 * gets 10dp below.
 */
package com.pelmevex.app204634.wedgit.divider;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the two-column count-down goods grid: 5dp between the columns and 10dp under each
 * row.
 */
public class CountDownItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Uses the system display density, and the cast drops the fraction: at density 3 the half gap
     * is 7 pixels, not 7.5.
     */
    private final int mHalfGap = (int) (2.5f * Resources.getSystem().getDisplayMetrics().density);
    private final int mBottom = (int) (10 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        boolean left = parent.getChildAdapterPosition(view) % 2 == 0;
        outRect.set(left ? 0 : mHalfGap, 0, left ? mHalfGap : 0, mBottom);
    }
}
