/*
 * Click handler that shows the fragment's loader and requests its current page again.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

    public final LatestPublishLoadCallback callback;

    public RetryClickListener(LatestPublishLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View retryButton) {
        callback.fragment.loadingView.showLoading(false);
        // The fragment supplies the page and sub-forum; the callback's keyword, sortOrder,
        // subForumId, pageIndex and filterValue go into the forum id, sort, flag, mode and filter
        // slots, in that order.
        ForumListLatestPublishFragment.loadThreadsFor(
                callback.fragment,
                ForumListLatestPublishFragment.getCurrentPage(callback.fragment),
                ForumListLatestPublishFragment.getSubForumId(callback.fragment),
                callback.keyword,
                callback.sortOrder,
                callback.subForumId,
                callback.pageIndex,
                callback.filterValue);
    }
}
