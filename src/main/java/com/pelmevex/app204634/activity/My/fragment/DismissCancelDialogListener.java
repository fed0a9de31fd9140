/*
 * Closes the confirmation dialog opened by CancelForumTaskListener when its negative button is
 * tapped, leaving the forum task and its uploads untouched.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class DismissCancelDialogListener implements View.OnClickListener {
    public final CancelForumTaskListener parent;
    public final Custom2btnDialog dialog;

    public DismissCancelDialogListener(final CancelForumTaskListener parent, final Custom2btnDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
