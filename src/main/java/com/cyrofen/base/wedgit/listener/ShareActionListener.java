/*
 * An abstract class with empty defaults, so a caller overrides only the outcomes it needs.
 */
package com.cyrofen.base.wedgit.listener;

/** Outcomes of share-sheet actions on a post: collected state changed, post deleted. */
public abstract class ShareActionListener {
    public void onCollectChanged(int isCollected) {
    }

    public void onDelete() {
    }
}
