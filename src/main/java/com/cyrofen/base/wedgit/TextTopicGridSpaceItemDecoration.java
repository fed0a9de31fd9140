/*
 * Works out per-cell offsets so that every gap in the grid is mSpace wide and the outer edges get
 * none.
 */
package com.cyrofen.base.wedgit;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a picture grid (the span count is read from its grid layout
 * manager): each cell gives up an equal share of the gaps in its row, rows are separated by the
 * same space.
 */
public class TextTopicGridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public TextTopicGridSpaceItemDecoration(Context context, int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Each cell gives up mSpace*(spanCount-1)/spanCount in total. With 3 columns and 30px, the
        // left/right offsets are 0/20, 10/10 and 20/0, so each inner gap adds up to 30.
        outRect.left = column * mSpace / spanCount;
        outRect.right = mSpace - (column + 1) * mSpace / spanCount;
        // Only the first row gets no top gap.
        outRect.top = position >= spanCount ? mSpace : 0;
    }
}
