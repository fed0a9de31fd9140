/*
 * Carries out the confirmed cancel of an old-style forum upload for the dialog opened by
 * CancelForumTaskListener, through onNoDoubleClick of its NoDoubleClickListener base.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import com.pelmevex.app204634.wedgit.Custom2btnDialog;

import java.util.Iterator;

import app.upload.FileUploader;

import com.pelmevex.app204634.wedgit.listener.NoDoubleClickListener;

public class ConfirmCancelForumListener extends NoDoubleClickListener {
    public final CancelForumTaskListener parent;
    public final Custom2btnDialog dialog;

    public ConfirmCancelForumListener(final CancelForumTaskListener parent, final Custom2btnDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onNoDoubleClick(final View view) {
        // Each file uploader of the task is cancelled first, then the task as a whole, and the
        // dialog is closed last, so the dialog stays open until both cancel steps have returned.
        final Iterator<FileUploader> iterator = this.parent.task.getFileUploadTasks().iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
        this.parent.task.cancel();
        this.dialog.dismiss();
    }
}
