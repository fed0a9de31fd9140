/*
 * Shows a message dialog with a scrollable content area and ok/cancel buttons. Callers get the
 * buttons through the getters to attach listeners, then call one of the two show methods. Each
 * show method sets the texts, picks which buttons are visible and shows the dialog.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class ChangeForumDialog extends Dialog {

    public TextView contentText;
    public Button ok;
    public Button cancel;

    public ChangeForumDialog(Context context) {
        this(context, R.style.DialogTheme);
        // The chained constructor has already called initViews, so the layout is set and the views
        // are looked up a second time. Only the second set of references is kept.
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.change_forum_dialog);
        contentText = findViewById(R.id.content);
        ok = findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
    }

    public ChangeForumDialog(Context context, int theme) {
        super(context, theme);
        initViews();
    }

    public void showWithButtons(String contentStr, String okStr, String cancelStr) {
        contentText.setText(contentStr);
        // The scrolling movement method lets long content scroll inside the TextView instead of
        // growing the dialog.
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        ok.setText(okStr);
        cancel.setText(cancelStr);
        // Both buttons are made visible explicitly, because an earlier showWithOneButton may have
        // hidden cancel.
        ok.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.VISIBLE);
        show();
    }

    public void showWithOneButton(String contentStr, String okStr) {
        contentText.setText(contentStr);
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
        ok.setText(okStr);
        ok.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden button takes no space and ok stands alone.
        cancel.setVisibility(View.GONE);
        show();
    }

    /**
     * No listeners are attached in this class, so neither button does anything until the caller
     * adds a listener through these getters.
     */
    public Button getCancelButton() {
        return cancel;
    }

    public TextView getContentText() {
        return contentText;
    }

    public Button getOkButton() {
        return ok;
    }
}
