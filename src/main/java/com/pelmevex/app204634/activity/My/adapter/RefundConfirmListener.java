/*
 * Handles the OK button of the refund dialog. It dismisses the dialog, then asks the adapter to
 * refund the failed post held by its RefundClickListener.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;

import com.pelmevex.app204634.wedgit.Custom2btnDialog;

public class RefundConfirmListener implements View.OnClickListener {
    public final RefundClickListener refundClickListener;
    public final Custom2btnDialog dialog;

    public RefundConfirmListener(RefundClickListener refundClickListener, Custom2btnDialog dialog) {
        this.refundClickListener = refundClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any exception from dismissing or starting the request is printed and not rethrown. The
        // refund result arrives later through the adapter's callback.
        try {
            dialog.dismiss();
            NewDraftListAdapter.refundFailDraft(refundClickListener.adapter, refundClickListener.entity, refundClickListener.view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
