/*
 * Handles a tap on the cancel control of a PaiPublishTask row by opening a two-button confirmation
 * dialog. The negative button only closes it through DismissPaiDialogListener. The positive button
 * goes to ConfirmCancelPaiListener, which cancels each file uploader of the task, then the task,
 * then closes the dialog.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.pai.PaiPublishTask;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class CancelPaiTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final PaiPublishTask task;

    public CancelPaiTaskListener(final UploadingTaskAdapter adapter, final PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(final View view) {
        // The adapter attaches this listener only while the row's uploaded file count is below its
        // total, so the dialog is offered only for tasks with files still pending.
        final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(UploadingTaskAdapter.contextOf(this.adapter));
        custom2btnDialog.showInfo("确定取消", "确定", "取消");
        custom2btnDialog.getContentTextView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(this.adapter), R.color.color_account_dialog_content));
        custom2btnDialog.getNegativeButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(this.adapter),R.color.color_account_dialog_confirm));
        custom2btnDialog.getNegativeButton().setOnClickListener(new DismissPaiDialogListener(this, custom2btnDialog));
        // The confirm listener reads the task as parent.task, so it always cancels the task this
        // listener was built with.
        custom2btnDialog.getPositiveButton().setOnClickListener(new ConfirmCancelPaiListener(this, custom2btnDialog));
    }
}
