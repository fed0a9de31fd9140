/*
 * Carries out the confirmed cancel of a ForumPublishTask for the dialog opened by
 * CancelPublishTaskListener, through onNoDoubleClick of its NoDoubleClickListener base.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import java.util.Iterator;

import app.upload.FileUploader;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class ConfirmCancelPublishListener extends NoDoubleClickListener {
    public final CancelPublishTaskListener parent;
    public final Custom2btnDialog dialog;

    public ConfirmCancelPublishListener(final CancelPublishTaskListener parent, final Custom2btnDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(final View view) {
        // Each file uploader is cancelled before the task itself, and the dialog is dismissed only
        // after both steps; with no uploaders the loop is skipped and just the task is cancelled.
        final Iterator<FileUploader> iterator = this.parent.task.getFileUploadTasks().iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
        this.parent.task.cancel();
        this.dialog.dismiss();
    }
}
