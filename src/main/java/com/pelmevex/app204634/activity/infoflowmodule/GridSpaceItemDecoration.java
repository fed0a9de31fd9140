/*
 * Adds spacing around items in a two-column grid, taking the gap in dp and converting it to pixels
 * once. Only the first row gets a top gap. Even adapter positions are treated as the left column
 * and odd ones as the right column.
 */
package com.pelmevex.app204634.activity.infoflowmodule;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DeviceUtils;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public GridSpaceItemDecoration(Context context, int spaceDp) {
        // Converted once here, so later changes to display density are not picked up by an
        // existing decoration.
        this.space = DeviceUtils.dp2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // only the first row (two columns) gets a top margin
        if (parent.getChildAdapterPosition(view) == 0 || parent.getChildAdapterPosition(view) == 1) {
            outRect.top = space;
        } else {
            outRect.top = 0;
        }

        // The outer edge gets the full gap and the inner edge half of it, so the two halves meet
        // as one full gap between columns. For example, with space 16 px, position 0 gets left 16
        // and right 8, and position 1 gets left 8 and right 16.
        if (parent.getChildAdapterPosition(view) % 2 == 0) {
            outRect.left = space;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = space;
        }

    }
}
