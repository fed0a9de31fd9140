/*
 * Fills Custom2btnDialog's title, message and button texts through setTexts and then shows it. The
 * one-button forms pass null for the second button's text, while showConfirm hands all four texts
 * to the parent's four-argument showInfo.
 */
package com.pelmevex.app204634.wedgit;

import android.content.Context;
import android.view.View;

/**
 * A tip: a title and a message with one button (showTip, showInfo, showContentWithButton), or a
 * question with two (showConfirm).
 */
public class TipDialog extends Custom2btnDialog {

    public TipDialog(Context context) {
        super(context);
    }

    public void showTip(String title, String content, String okButtonString) {
        setTexts(title, content, okButtonString, null);
        show();
    }

    @Override
    public void showInfo(String title, String content) {
        // The two-argument showInfo always uses this fixed button label, so callers who want
        // another label go through showTip.
        showTip(title, content, "知道了");
    }

    public void showConfirm(String title, String content, String okButtonString, String cancelButtonString) {
        showInfo(title, content, okButtonString, cancelButtonString);
    }

    /**
     * Sets the message and its one button; the caller shows the dialog.
     */
    public void showContentWithButton(String content, String okButtonString) {
        setTexts(null, content, okButtonString, null);
    }

    /**
     * setOnClickListener replaces any listener already set on the OK button.
     */
    public void setOnOkClickListener(View.OnClickListener listener) {
        getOkButton().setOnClickListener(listener);
    }
}
