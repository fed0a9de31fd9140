/*
 * Declares, inside a holder class, the one callback the album list invokes to ask for another
 * load.
 */
package com.pelmevex.app204634.fragment.adapter;

/**
 * Callbacks of the album list.
 */
public class AlbumCallbacks {

    /**
     * Called when the footer's retry or load-more view is tapped.
     */
    public interface OnAlbumActionListener {
        void onRetry();
    }
}
