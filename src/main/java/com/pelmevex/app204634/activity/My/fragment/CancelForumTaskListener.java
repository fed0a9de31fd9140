/*
 * Handles a tap on the cancel control of an old-style forum upload row by opening a two-button
 * confirmation dialog. The negative button only closes the dialog through
 * DismissCancelDialogListener. The positive button goes to ConfirmCancelForumListener, which
 * cancels each file uploader of the task, then the task, then closes the dialog.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.forum.OldPublishForumTask;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class CancelForumTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final OldPublishForumTask task;

    public CancelForumTaskListener(final UploadingTaskAdapter adapter, final OldPublishForumTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(final View view) {
        // A new dialog is built from the adapter's context on every tap, so no dialog state
        // carries over between taps.
        final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(UploadingTaskAdapter.contextOf(this.adapter));
        custom2btnDialog.showInfo("确定取消", "确定", "取消");
        custom2btnDialog.getContentTextView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(this.adapter), R.color.color_account_dialog_content));
        custom2btnDialog.getNegativeButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(this.adapter), R.color.color_account_dialog_confirm));
        custom2btnDialog.getNegativeButton().setOnClickListener(new DismissCancelDialogListener(this, custom2btnDialog));
        // Both button listeners get this object and the dialog, so the confirm step reaches the
        // task through parent.task and dismisses this same dialog.
        custom2btnDialog.getPositiveButton().setOnClickListener(new ConfirmCancelForumListener(this, custom2btnDialog));
    }
}
