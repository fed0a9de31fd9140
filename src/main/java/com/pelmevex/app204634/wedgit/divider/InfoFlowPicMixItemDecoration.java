package com.pelmevex.app204634.wedgit.divider;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the two-column picture-and-text grid: 4dp between the columns and between the rows.
 */
public class InfoFlowPicMixItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHalfGap = (int) (2 * Resources.getSystem().getDisplayMetrics().density);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean left = position % 2 == 0;
        outRect.set(left ? 0 : mHalfGap, position >= 2 ? mHalfGap * 2 : 0, left ? mHalfGap : 0, 0);
    }
}
