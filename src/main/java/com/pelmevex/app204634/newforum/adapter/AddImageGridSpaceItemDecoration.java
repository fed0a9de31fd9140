/*
 * Adds spacing between tiles in a grid four wide: every item gets space below it, and each item
 * except every fourth one also gets space on its right.
 */
package com.pelmevex.app204634.newforum.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterix.utilslibrary.DensityUtil;

public class AddImageGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public AddImageGridSpaceItemDecoration(Context context, int dp) {
        this.space = DensityUtil.dp2px(context, dp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions 3, 7, 11 and so on sit at the end of a row and get no right gap; a view with
        // no adapter position reports -1, which also lands here.
        if ((position + 1) % 4 == 0) {
            outRect.right = 0;
        } else {
            outRect.right = space;
        }
        outRect.bottom = space;
    }

}
