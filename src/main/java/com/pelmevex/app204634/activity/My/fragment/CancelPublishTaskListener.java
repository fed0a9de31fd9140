/*
 * Handles a tap on the cancel control of a ForumPublishTask row by opening a two-button
 * confirmation dialog. The negative button only closes it through DismissPublishDialogListener.
 * The positive button goes to ConfirmCancelPublishListener, which cancels each file uploader of
 * the task, then the task, then closes the dialog.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import app.upload.ForumPublishTask;

public class CancelPublishTaskListener implements View.OnClickListener {
    public final UploadingTaskAdapter adapter;
    public final ForumPublishTask task;

    public CancelPublishTaskListener(final UploadingTaskAdapter adapter, final ForumPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(final View view) {
        // The content text and the negative button are recolored from resources resolved against
        // the adapter's context, after showInfo has filled in the texts.
        final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(UploadingTaskAdapter.contextOf(this.adapter));
        custom2btnDialog.showInfo("确定取消", "确定", "取消");
        custom2btnDialog.getContentTextView().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(this.adapter), R.color.color_account_dialog_content));
        custom2btnDialog.getNegativeButton().setTextColor(ContextCompat.getColor(UploadingTaskAdapter.contextOf(this.adapter), R.color.color_account_dialog_confirm));
        custom2btnDialog.getNegativeButton().setOnClickListener(new DismissPublishDialogListener(this, custom2btnDialog));
        // Passing this object lets the confirm step cancel parent.task and dismiss the dialog it
        // came from.
        custom2btnDialog.getPositiveButton().setOnClickListener(new ConfirmCancelPublishListener(this, custom2btnDialog));
    }
}
