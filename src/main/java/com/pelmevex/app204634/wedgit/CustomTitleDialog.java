/*
 * Dialog with a title, a message and one or two buttons; scrolling of the message can be turned
 * off before the dialog is shown. Callers attach listeners through the button getters, and
 * getRootView exposes the root layout for styling.
 */
package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class CustomTitleDialog extends Dialog {

    private TextView tv_title;
    private TextView mContentTextView;
    private Button mOkButton;
    private Button mCancelButton;
    private LinearLayout mLinearLayout;

    //内容是否设置为可滚动
    private boolean mUseScrollingMovementMethod = true;

    public CustomTitleDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    public CustomTitleDialog(Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_custom_title);
        mLinearLayout = (LinearLayout) findViewById(R.id.ll_dialog_custom_title);
        mContentTextView = (TextView) findViewById(R.id.content);
        tv_title = (TextView) findViewById(R.id.tv_title);
        mOkButton = (Button) findViewById(R.id.ok);
        mCancelButton = (Button) findViewById(R.id.cancel);
    }

    /**
     * Takes effect only at the next show call. The show methods only ever set a scrolling method
     * and never remove one, so turning the flag off after a show does not undo scrolling.
     */
    public void setUseScrollingMovementMethod(boolean useScrollingMovementMethod) {
        this.mUseScrollingMovementMethod = useScrollingMovementMethod;
    }

    /**
     * CharSequence parameters accept Spanned text, so the title, message and labels can carry
     * styling.
     */
    public void showInfo(CharSequence title, CharSequence content, CharSequence okButtonString, CharSequence cancelButtonString) {
        tv_title.setText(title);
        mContentTextView.setText(content);
        if (mUseScrollingMovementMethod) {
            mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
        mOkButton.setText(okButtonString);
        mCancelButton.setText(cancelButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.VISIBLE);
        show();
    }

    /**
     * Leaves the title as the layout or an earlier call set it; cancel is set to GONE so it takes
     * no space.
     */
    public void showOneBtn(CharSequence content, CharSequence okButtonString) {
        mContentTextView.setText(content);
        if (mUseScrollingMovementMethod) {
            mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        mOkButton.setText(okButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    /**
     * Same as the two-argument showOneBtn, but also replaces the title.
     */
    public void showOneBtn(CharSequence title, CharSequence content, CharSequence okButtonString) {
        tv_title.setText(title);
        mContentTextView.setText(content);
        if (mUseScrollingMovementMethod) {
            mContentTextView.setMovementMethod(ScrollingMovementMethod.getInstance());
        }

        mOkButton.setText(okButtonString);
        mOkButton.setVisibility(View.VISIBLE);
        mCancelButton.setVisibility(View.GONE);
        show();
    }

    public Button getOkButton() {
        return mOkButton;
    }

    public Button getCancelButton() {
        return mCancelButton;
    }


    public TextView getContentTextView() {
        return mContentTextView;
    }

    /**
     * Returns the layout found by its id in init, or null if the layout has none.
     */
    public LinearLayout getRootView() {
        return mLinearLayout;
    }
}
