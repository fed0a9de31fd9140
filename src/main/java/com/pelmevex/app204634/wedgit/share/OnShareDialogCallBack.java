/*
 * Gives every callback of AbDialogClickCallBack an empty body, so a caller can subclass it and
 * override only the events it cares about. Any event it does not override is silently ignored.
 */
package com.pelmevex.app204634.wedgit.share;

public class OnShareDialogCallBack extends AbDialogClickCallBack {
    @Override
    public void onRefresh() {

    }

    @Override
    public void onRefreshLong() {

    }

    @Override
    public void onViewMaster(int position) {

    }

    @Override
    public void onEdit() {

    }

    @Override
    public void onDelete() {

    }

    @Override
    public void onJumpPage() {

    }

    @Override
    public void onIntoBlacklist() {

    }

    @Override
    public void onOutBlacklist() {

    }

    @Override
    public void onManager() {

    }

    @Override
    public void onCollectStateChanged(int mode) {

    }

    @Override
    public void onOrderDesc(int mode) {

    }
}
