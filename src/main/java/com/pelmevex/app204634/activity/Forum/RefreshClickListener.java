/*
 * Click handler that shows the fragment's loader and requests its current page again.
 */
package com.pelmevex.app204634.activity.Forum;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener {

    public final LatestPublishLoadCallback callback;

    public RefreshClickListener(LatestPublishLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View refreshButton) {
        callback.fragment.loadingView.showLoading(false);
        // Page and sub-forum come from the fragment, while the callback's keyword, sortOrder,
        // subForumId, pageIndex and filterValue fill the forum id, sort, flag, mode and filter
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
