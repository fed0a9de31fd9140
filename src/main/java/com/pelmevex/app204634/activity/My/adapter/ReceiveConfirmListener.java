/*
 * Handles the OK button of the confirmation dialog. It starts the claim request through the row's
 * holder for the packet's user_envelope_id, then closes the dialog without waiting for the result.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;

import app.dialog.TwoButtonDialog;

/**
 * 确认领取
 */
public class ReceiveConfirmListener implements View.OnClickListener {
    public final ReceiveClickListener listener;
    public final TwoButtonDialog dialog;

    public ReceiveConfirmListener(ReceiveClickListener listener, TwoButtonDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        listener.holder.receivePacket(listener.entity.getUser_envelope_id());
        dialog.dismiss();
    }
}
