/*
 * A vertical list layout that never scrolls vertically and asks RecyclerView to auto-measure, so a
 * scrolling parent moves the whole list.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical linear layout manager for a list nested in another scrolling list: it lets the list
 * take the full height of its items instead of scrolling by itself.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        // With vertical scrolling off, this list does not use up vertical gestures.
        return false;
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets the list size itself to its items under a wrap-content height.
        return true;
    }
}
