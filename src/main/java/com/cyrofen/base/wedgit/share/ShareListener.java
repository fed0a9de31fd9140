/*
 * Having a body for every action means adding one here leaves existing subclasses compiling
 * unchanged.
 */
package com.cyrofen.base.wedgit.share;

/**
 * Actions chosen in the share sheet (ShareDialog). Every action is a no-op here; a screen overrides the
 * ones its sheet offers. The int arguments are what the sheet passes along (report type, share
 * target kind).
 */
public abstract class ShareListener {

    public void onArticle() {
    }

    public void onForward() {
    }

    public void onReport(int type) {
    }

    public void onOpenInBrowser() {
    }

    public void onShareWechat(int type) {
    }

    public void onShareQq(int type) {
    }

    /**
     * The two onCollect overloads do not call each other, so a subclass must override the one its
     * sheet calls.
     */
    public void onCollect() {
    }

    /** Collect toggled by a sheet that knows the new state (1 collected, 0 not). */
    public void onCollect(int isCollected) {
    }

    public void onRefresh() {
    }

    public void onDelete() {
    }

    public void onPoster() {
    }

    /** Share result state from the share SDK callback. */
    public void onStateChanged(int state) {
    }

    public void onAddToBlacklist() {
    }

    public void onRemoveFromBlacklist() {
    }

    public void onRemoveFan() {
    }
}
