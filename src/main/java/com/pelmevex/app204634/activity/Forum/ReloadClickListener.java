/*
 * On click, shows the fragment's loading view and requests the thread list again.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;

public class ReloadClickListener implements View.OnClickListener {
    public final ForumListLatestReplyCallback callback;

    public ReloadClickListener(ForumListLatestReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        callback.fragment.loadingView.showLoading(false);
        // Page and thread type come from the fragment; the callback's keyword fills the forum-id
        // argument, and the callback also supplies sort, order and filter.
        ForumListLatestReplyFragment.loadThreadsOf(callback.fragment, ForumListLatestReplyFragment.getPage(callback.fragment),
                ForumListLatestReplyFragment.getThreadType(callback.fragment), callback.keyword, callback.sortMode,
                callback.orderMode, callback.filterType, callback.filterValue);

    }
}
