/*
 * Handles the cancel button of the refund confirmation dialog built by RefundClickListener. It
 * only dismisses the dialog, so the failed draft and the list stay as they were.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;

import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class RefundCancelListener implements View.OnClickListener {
    public final RefundClickListener refundClickListener;
    public final Custom2btnDialog dialog;

    public RefundCancelListener(RefundClickListener refundClickListener, Custom2btnDialog dialog) {
        this.refundClickListener = refundClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
