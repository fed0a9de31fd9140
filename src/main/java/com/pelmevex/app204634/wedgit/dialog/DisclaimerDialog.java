/*
 * Shows a non-cancelable dialog with a title, body text and one action button; callers attach the
 * button's click handler with setOnOkClickListener, then fill in the texts and display the dialog
 * with showDisclaimer.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class DisclaimerDialog extends Dialog {
    public TextView titleView;
    public TextView contentView;
    public Button okButton;

    public DisclaimerDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public DisclaimerDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_disclaimer);
        titleView = findViewById(R.id.tv_title);
        contentView = findViewById(R.id.tv_content);
        okButton = findViewById(R.id.btn_ok);
        // With cancelable false, neither back presses nor outside touches close it, so it stays
        // open until code dismisses it, such as the caller's OK listener.
        this.setCancelable(false);
    }

    public void setOnOkClickListener(View.OnClickListener onOkClickListener) {
        okButton.setOnClickListener(onOkClickListener);
    }

    public void showDisclaimer(String title, String content, String actionText) {
        titleView.setText(title);
        contentView.setText(content);
        okButton.setText(actionText);
        show();
    }
}
