/*
 * Opens the upload detail screen when an old-style forum upload row is tapped, passing the
 * adapter's context and the row's task to UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import com.pelmevex.app204634.activity.My.UploadFileDetailActivity;
import com.pelmevex.app204634.entity.forum.OldPublishForumTask;

public class OpenForumTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final OldPublishForumTask task;

    public OpenForumTaskListener(final UploadingTaskAdapter adapter, final OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(final View view) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextOf(this.adapter), this.task);
    }
}
