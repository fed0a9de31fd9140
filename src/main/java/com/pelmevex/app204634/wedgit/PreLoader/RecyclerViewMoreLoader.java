/*
 * Works as a scroll listener attached to a RecyclerView. On each downward scroll it finds the last
 * visible position and asks shouldLoadMore whether to call executor.getMoreData. The executor has
 * to report isLoading as true once a fetch starts; otherwise every further scroll event that meets
 * the threshold triggers another call.
 */
package com.pelmevex.app204634.wedgit.PreLoader;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Loads the next page of a RecyclerView while the user scrolls down: once the last visible item
 * is the last one (or, with preloading open, within the preload offset of it), and nothing is
 * loading and more pages exist, it asks the executor for more data.
 */
public class RecyclerViewMoreLoader extends RecyclerView.OnScrollListener {

    private final InfLoaderExecutor executor;

    public RecyclerViewMoreLoader(InfLoaderExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and zero-distance callbacks never load.
        if (dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int total = layoutManager.getItemCount();
        int lastVisible = findLastVisible(layoutManager);
        if (shouldLoadMore(total, lastVisible)) {
            executor.getMoreData();
        }
    }

    public boolean shouldLoadMore(int itemCount, int lastVisiblePosition) {
        // An empty list, no visible item, a fetch in progress or no more pages all stop the load
        // before the threshold is checked.
        if (itemCount == 0 || lastVisiblePosition < 0 || executor.isLoading() || !executor.hasMoreData()) {
            return false;
        }
        // A negative preload offset counts as 0. Example: 20 items with offset 5 loads once
        // position 14 is visible; with preloading off it waits for position 19.
        int offset = executor.openPreLoad() ? Math.max(0, executor.getPreLoadOffset()) : 0;
        return lastVisiblePosition >= itemCount - 1 - offset;
    }

    /**
     * Other layout managers return -1, so for them shouldLoadMore always returns false.
     */
    private static int findLastVisible(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span; the largest one is the furthest
            // item on screen, and -1 means none are visible.
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = -1;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }
}
