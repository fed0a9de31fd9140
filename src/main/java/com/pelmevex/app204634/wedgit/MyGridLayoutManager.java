/*
 * Grid layout manager that reports it cannot scroll vertically, so the RecyclerView does not
 * scroll up or down on its own.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid layout manager that does not scroll, for a grid that shows all its cells inside a
 * scrolling page.
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
