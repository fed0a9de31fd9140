/*
 * Reloads the thread list after a failure by showing the fragment's loading view, then calling
 * loadThreadsOf again with the fragment's current page and thread type plus the keyword, sort,
 * order and filter values held by the callback.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;

/**
 * Retry button: same as reload, with the current page and type but the filters captured by the
 * callback.
 */
public class ForumListLatestReplyRetryClickListener implements View.OnClickListener {
    public final ForumListLatestReplyCallback callback;

    public ForumListLatestReplyRetryClickListener(ForumListLatestReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Shown before the request starts, so the failed state is replaced at once.
        callback.fragment.loadingView.showLoading(false);
        ForumListLatestReplyFragment.loadThreadsOf(callback.fragment, ForumListLatestReplyFragment.getPage(callback.fragment),
                ForumListLatestReplyFragment.getThreadType(callback.fragment), callback.keyword, callback.sortMode,
                callback.orderMode, callback.filterType, callback.filterValue);
    }
}
