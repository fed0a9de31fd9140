/*
 * A single scroll callback that adds the pager page's position to AbsListView's usual scroll
 * arguments.
 */
package com.pelmevex.app204634.scroll;

import android.widget.AbsListView;

/**
 * Told of each scroll of a tab's list, with the tab's position, so the holder can keep its shared
 * header in step.
 */
public interface ScrollTabHolder {

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagerPosition);
}
