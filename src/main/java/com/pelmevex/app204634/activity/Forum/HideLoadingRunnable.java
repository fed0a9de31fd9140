/*
 * When run, dismisses the loading view of the fragment held by the given
 * ForumListLatestReplyCallback.
 */
package com.pelmevex.app204634.activity.Forum;

public class HideLoadingRunnable implements Runnable {
    public final ForumListLatestReplyCallback callback;

    public HideLoadingRunnable(ForumListLatestReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.loadingView.dismissLoading();
    }
}
