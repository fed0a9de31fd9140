/*
 * One themed dialog reused for titled or untitled messages with one or two buttons. Each show
 * method sets the texts and visibilities it relies on before calling show(), so a reused instance
 * shows correctly after an earlier call. Callers attach click handling through the button getters.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.miterix.base.R;

/**
 * Dialog with an optional title, a message and one or two buttons; callers wire the buttons
 * through the getters.
 */
public class MessageDialog extends Dialog {

    public TextView titleText;
    public TextView contentText;
    public Button confirmButton;
    public Button cancelButton;

    public MessageDialog(Context context) {
        this(context, R.style.DialogTheme);
    }

    public MessageDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_custom_title);
        titleText = findViewById(R.id.tv_title);
        contentText = findViewById(R.id.content);
        confirmButton = findViewById(R.id.ok);
        cancelButton = findViewById(R.id.cancel);
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    /**
     * Shows both buttons; the cancel text is set only on this path.
     */
    public void showInfo(String title, String content, String confirmText, String cancelText) {
        setTexts(title, content, confirmText);
        cancelButton.setText(cancelText);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Hides the cancel button; its earlier text stays but is not visible.
     */
    public void showSingleButton(String title, String content, String confirmText) {
        setTexts(title, content, confirmText);
        cancelButton.setVisibility(View.GONE);
        show();
    }

    /**
     * A null title hides the title row, since setTexts treats null and empty alike.
     */
    public void showMessage(String content, String confirmText) {
        showSingleButton(null, content, confirmText);
    }

    private void setTexts(String title, String content, String confirmText) {
        if (TextUtils.isEmpty(title)) {
            titleText.setVisibility(View.GONE);
        } else {
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(title);
        }
        contentText.setText(content);
        // Lets long content scroll inside the text view.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirmButton.setText(confirmText);
        confirmButton.setVisibility(View.VISIBLE);
    }
}
