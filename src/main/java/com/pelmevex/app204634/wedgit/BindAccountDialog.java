/*
 * Shows a themed dialog built from the dialog_regist_bind_phone layout, with a scrollable message
 * and either two buttons or a single confirm button. The constructors inflate the layout and look
 * up the three views, so either show method can be called straight away. The dialog sets no click
 * listeners itself, so callers reach the buttons through the getters to attach actions and to
 * dismiss.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class BindAccountDialog extends Dialog {

    public TextView mTvContent;
    public Button mOkBtn;
    public Button mCancelBtn;

    /**
     * Views are looked up here, so the public fields are non-null only if the layout holds the
     * content, ok and cancel ids.
     */
    public BindAccountDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    public BindAccountDialog(Context context) {
        // Falls back to the DialogTheme style when the caller gives none.
        this(context, R.style.DialogTheme);
        initViews();
    }

    public final void initViews() {

        setContentView(R.layout.dialog_regist_bind_phone);
        mTvContent = (TextView) findViewById(R.id.content);
        mOkBtn = (Button) findViewById(R.id.ok);
        mCancelBtn = (Button) findViewById(R.id.cancel);
    }

    public void showWithButtons(final String content, final String mSureButText,
                                final String mCancelButText) {
        mTvContent.setText(content);
        // A scrolling movement method lets a long message scroll inside the text view instead of
        // stretching the dialog.
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mOkBtn.setText(mSureButText);
        mCancelBtn.setText(mCancelButText);

        // Both buttons are made visible again because an earlier showWithConfirmOnly on the same
        // instance hides the cancel button.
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

    public void showWithConfirmOnly(final String content, final String mSureButText) {
        mTvContent.setText(content);
        mTvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        mOkBtn.setText(mSureButText);
        mOkBtn.setVisibility(View.VISIBLE);
        // GONE rather than INVISIBLE, so the hidden cancel button takes no layout space and the
        // confirm button stands alone.
        mCancelBtn.setVisibility(View.GONE);
        show();
    }

}
