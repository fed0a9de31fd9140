/*
 * Handles the cancel button of the confirmation dialog that ReceiveClickListener opens. A click
 * closes that dialog and does nothing else, so the prize stays unclaimed.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.view.View;

import app.dialog.TwoButtonDialog;

/**
 * 关闭弹窗
 */
public class DismissClickListener implements View.OnClickListener {
    public final ReceiveClickListener listener;
    public final TwoButtonDialog dialog;

    public DismissClickListener(ReceiveClickListener receiveClickListener, TwoButtonDialog dialog) {
        this.listener = receiveClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
