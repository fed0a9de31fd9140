/*
 * Callbacks that RecyclerViewMoreLoader queries on each downward scroll and calls to fetch the
 * next page.
 */
package com.pelmevex.app204634.wedgit.PreLoader;

/**
 * What a {@link RecyclerViewMoreLoader} asks the list's owner: whether a page is loading, whether
 * more pages exist, how many items before the end to start loading (when preloading is open), and
 * to load the next page.
 */
public interface InfLoaderExecutor {

    boolean isLoading();

    boolean hasMoreData();

    void getMoreData();

    int getPreLoadOffset();

    boolean openPreLoad();
}
