/*
 * Two-button dialog with a text field: the caller sets the button labels in showInfo, attaches
 * listeners through the getters, and reads the typed text with getContent.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelmevex.app204634.R;

/**
 * 编辑框提示信息
 */
public class CustomInputDialog extends Dialog {

    private EditText mContentTextView;
    private Button mOkButton;
    private Button mCancelButton;

    public CustomInputDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    public CustomInputDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_input_custom);
        mContentTextView = (EditText) findViewById(R.id.content);
        mOkButton = (Button) findViewById(R.id.ok);
        mCancelButton = (Button) findViewById(R.id.cancel);
    }

    /**
     * The text field is not cleared here, so reusing an instance keeps the earlier input.
     */
    public void showInfo( String okButtonString, String cancelButtonString) {

        mOkButton.setText(okButtonString);
        mCancelButton.setText(cancelButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }

    /**
     * Returns null only when the layout has no view with the content id; otherwise it returns the
     * current text, which may be empty.
     */
    public String getContent() {
        if(mContentTextView != null){
            return mContentTextView.getText().toString();
        }else{
            return null;
        }
    }

}
