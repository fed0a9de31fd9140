/*
 * Opens the upload detail screen when a ForumPublishTask row is tapped, passing the adapter's
 * context and the row's task to UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import com.pelmevex.app204634.activity.My.UploadFileDetailActivity;

import app.upload.ForumPublishTask;

public class OpenPublishTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final ForumPublishTask task;

    public OpenPublishTaskListener(final UploadingTaskAdapter adapter, final ForumPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(final View view) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextOf(this.adapter), this.task);
    }
}
