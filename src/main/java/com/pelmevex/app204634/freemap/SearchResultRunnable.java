/*
 * Main-thread step after a successful search: adds the parsed POIs together with their keyword to
 * the adapter, then hides the loading view.
 */
package com.pelmevex.app204634.freemap;

import java.util.List;

public class SearchResultRunnable implements Runnable {
    public final SearchCallback callback;
    public final List pois;

    public SearchResultRunnable(SearchCallback callback, List pois) {
        this.callback = callback;
        this.pois = pois;
    }

    @Override
    public void run() {
        callback.activity.adapter.addPois(pois, callback.keyword);
        FreeMapAddressSearchActivity.loadingViewForResults(callback.activity).dismissLoadingView();
    }
}
