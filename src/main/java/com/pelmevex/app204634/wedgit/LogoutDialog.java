/*
 * Shows a confirmation dialog with a title, scrollable content and ok/cancel buttons. It is used
 * the same way as ChangeForumDialog: callers attach listeners through the getters, then call
 * showWithButtons or showWithOneButton. Both show methods set the texts, choose which buttons are
 * visible and show the dialog.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class LogoutDialog extends Dialog {

    public TextView titleText;
    public TextView contentText;
    public Button okButton;
    public Button cancelButton;

    public LogoutDialog(Context context) {
        this(context, R.style.DialogTheme);
        // The two-argument constructor already ran initViews, so the layout is set and the views
        // are looked up again here.
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_logout);
        titleText = findViewById(R.id.title_dialog);
        contentText = findViewById(R.id.content_dialog);
        okButton = findViewById(R.id.ok_dialog);
        cancelButton = findViewById(R.id.cancel_dialog);
    }

    public LogoutDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public void showWithButtons(String titleStr, String contentStr, String okStr, String cancelStr) {
        titleText.setText(titleStr);
        contentText.setText(contentStr);
        // The scrolling movement method keeps long content scrollable inside the content TextView.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okStr);
        cancelButton.setText(cancelStr);
        // Both buttons are made visible, which undoes any cancel hidden by an earlier
        // showWithOneButton.
        okButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * The title is not set here, so it keeps the text from an earlier showWithButtons or the
     * layout's default.
     */
    public void showWithOneButton(String contentStr, String okStr) {
        contentText.setText(contentStr);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        okButton.setText(okStr);
        okButton.setVisibility(View.VISIBLE);
        // GONE removes the cancel button from layout, leaving ok alone.
        cancelButton.setVisibility(View.GONE);
        show();
    }

    /**
     * The dialog attaches no listeners to its buttons. These getters are the way to make ok and
     * cancel act.
     */
    public Button getCancelButton() {
        return cancelButton;
    }

    public TextView getContentText() {
        return contentText;
    }

    public Button getOkButton() {
        return okButton;
    }
}
