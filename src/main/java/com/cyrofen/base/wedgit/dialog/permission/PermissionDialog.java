/*
 * Builds an explanation dialog from a shared title layout. It fills in the title and the text,
 * labels the two buttons, and exposes them so the caller can attach the click actions. Nothing
 * here requests a permission or closes the dialog.
 */
package com.cyrofen.base.wedgit.dialog.permission;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.miterix.base.R;

/**
 * Tells the user why a permission is wanted before the system asks for it. The caller decides
 * what the two buttons do.
 */
public class PermissionDialog extends Dialog {

    /**
     * Public as well as reachable through the getters; the dialog sets no listeners, so a button
     * the caller leaves unwired does nothing when tapped.
     */
    public Button confirmButton;
    public Button cancelButton;

    public PermissionDialog(Context context, String title, String description) {
        super(context, R.style.DialogTheme);
        setContentView(R.layout.dialog_custom_title);
        TextView titleText = findViewById(R.id.tv_title);
        TextView contentText = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
        titleText.setText(title);
        contentText.setText(description);
        confirmButton.setText("去授权");
        cancelButton.setText("取消");
        // Outside taps don't close it, so the user must pick one of the two buttons.
        setCanceledOnTouchOutside(false);
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }
}
