/*
 * Adds a fixed right-hand gap between items of a RecyclerView. The dp value is converted to pixels
 * once, when the decoration is built.
 */
package com.pelmevex.app204634.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DensityUtil;

/**
 * Gap of the given dp to the right of every cover but the last.
 */
public class SetCoverSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SetCoverSpaceItemDecoration(Context context, int spaceDp) {
        this.space = DensityUtil.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 4 items, positions 0 to 2 get the gap and position 3 gets none. A view without an
        // adapter position returns -1, which also passes this test.
        if (parent.getAdapter() != null && position < parent.getAdapter().getItemCount() - 1) {
            outRect.right = space;
        }
    }
}
