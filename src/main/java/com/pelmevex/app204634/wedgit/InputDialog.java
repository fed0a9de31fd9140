/*
 * Shows a themed dialog from dialog_input_custom with an editable text field and two buttons. The
 * constructors look up the field and the buttons, showWithButtons sets the labels and shows the
 * dialog, and callers wire the buttons through the getters and read what was typed with
 * getInputText.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app204634.R;

public class InputDialog extends Dialog {

    public EditText mEtContent;
    public Button mOkBtn;
    public Button mCancelBtn;

    public InputDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public InputDialog(Context context) {
        this(context, R.style.DialogTheme);
        initViews();
    }

    public final void initViews() {
        setContentView(R.layout.dialog_input_custom);
        // Here the content id is cast to EditText, whereas the other dialogs here treat it as a
        // plain TextView.
        mEtContent = (EditText) findViewById(R.id.content);
        mOkBtn = (Button) findViewById(R.id.ok);
        mCancelBtn = (Button) findViewById(R.id.cancel);
    }

    /**
     * Sets only the button labels; any text already typed stays in the field between shows.
     */
    public void showWithButtons(final String mSureButText,
                                final String mCancelButText) {
        mOkBtn.setText(mSureButText);
        mCancelBtn.setText(mCancelButText);

        mOkBtn.setVisibility(View.VISIBLE);
        mCancelBtn.setVisibility(View.VISIBLE);

        show();
    }

    public Button getConfirmButton() {
        return mOkBtn;
    }

    public Button getCancelButton() {
        return mCancelBtn;
    }

    /**
     * Returns null only when the layout had no content view; otherwise it returns the field's
     * current text, which may be empty.
     */
    public String getInputText() {
        return mEtContent != null ? mEtContent.getText()
                .toString() : null;
    }

}
