/*
 * Closes the confirmation dialog opened by CancelPaiTaskListener when its negative button is
 * tapped, leaving the PaiPublishTask and its uploads untouched.
 */
package com.pelmevex.app204634.activity.My.fragment;

import android.view.View;

import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class DismissPaiDialogListener implements View.OnClickListener {
    public final CancelPaiTaskListener parent;
    public final Custom2btnDialog dialog;

    public DismissPaiDialogListener(final CancelPaiTaskListener parent, final Custom2btnDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        this.dialog.dismiss();
    }
}
