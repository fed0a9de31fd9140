/*
 * Single-button dialog with the title row hidden; setContent fills the message and the button
 * label, and setOnConfirmListener sets what the button does.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

/**
 * Tip with a message and one button; the caller sets what the button does.
 */
public class CommonTipDialog extends Dialog {

    public TextView contentView;
    public Button confirmButton;

    public CommonTipDialog(Context context) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_one_button);
        // The shared layout has a title row; this dialog shows only the message and the button.
        findViewById(R.id.title).setVisibility(View.GONE);
        contentView = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
    }

    public TextView getContentView() {
        return contentView;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public void setContent(String content, String buttonText) {
        contentView.setText(content);
        confirmButton.setText(buttonText);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        // Replaces any earlier listener. Nothing here closes the dialog, so the listener must call
        // dismiss if the dialog should go away.
        confirmButton.setOnClickListener(listener);
    }
}
