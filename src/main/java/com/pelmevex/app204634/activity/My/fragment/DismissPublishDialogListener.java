/*
 * Closes the confirmation dialog opened by CancelPublishTaskListener when its negative button is
 * tapped, leaving the ForumPublishTask and its uploads untouched.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class DismissPublishDialogListener implements View.OnClickListener {
    public final CancelPublishTaskListener parent;
    public final Custom2btnDialog dialog;

    public DismissPublishDialogListener(final CancelPublishTaskListener parent, final Custom2btnDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
