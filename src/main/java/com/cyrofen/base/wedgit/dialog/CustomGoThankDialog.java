/*
 * Themed dialog whose cancel and confirm rows are looked up once in the constructor. It attaches
 * no listeners of its own, so the caller adds click handling to both rows and dismisses the dialog
 * itself.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.miterix.base.R;

/**
 * Asks once before the first thank-you is sent for a like; the caller wires both buttons.
 */
public class CustomGoThankDialog extends Dialog {

    public LinearLayout cancelLayout;
    public LinearLayout confirmLayout;

    public CustomGoThankDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_go_thank);
        cancelLayout = findViewById(R.id.ll_cancel);
        confirmLayout = findViewById(R.id.ll_confirm);
    }

    public LinearLayout getCancelLayout() {
        return cancelLayout;
    }

    public LinearLayout getConfirmLayout() {
        return confirmLayout;
    }
}
