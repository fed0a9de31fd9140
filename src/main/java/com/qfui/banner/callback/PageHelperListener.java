/*
 * Called by the banner for every newly inflated page, with the item's real index.
 */
package com.qfui.banner.callback;

import android.view.View;

/**
 * Fills one banner page: the page's inflated view, its item and its position.
 */
public interface PageHelperListener<T> {
    void getItemView(View view, T data, int position);
}
