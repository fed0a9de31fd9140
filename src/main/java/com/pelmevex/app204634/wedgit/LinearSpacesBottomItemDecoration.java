/*
 * Adds a fixed bottom gap under each list item, with the last item treated as a special case.
 */
package com.pelmevex.app204634.wedgit;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A space under each item of a vertical list; the last item gets it too when includeLast is set.
 */
public class LinearSpacesBottomItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final boolean includeLast;

    public LinearSpacesBottomItemDecoration(int space, boolean includeLast) {
        this.space = space;
        this.includeLast = includeLast;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // With 5 items, only adapter position 4 counts as last. The gap is kept for it only when
        // includeLast is true.
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        outRect.set(0, 0, 0, !last || includeLast ? space : 0);
    }
}
