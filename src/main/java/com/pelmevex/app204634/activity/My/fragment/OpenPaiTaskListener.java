/*
 * Opens the upload detail screen when a PaiPublishTask row is tapped, passing the adapter's
 * context and the row's task to UploadFileDetailActivity.naveToActivity.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import com.pelmevex.app204634.activity.My.UploadFileDetailActivity;
import com.pelmevex.app204634.entity.pai.PaiPublishTask;

public class OpenPaiTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final PaiPublishTask task;

    public OpenPaiTaskListener(final UploadingTaskAdapter adapter, final PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(final View view) {
        UploadFileDetailActivity.naveToActivity(UploadingTaskAdapter.contextOf(this.adapter), this.task);
    }
}
