/*
 * Single-button message dialog, built only through newInstance with the DialogTheme style. init
 * sets the fixed layout and binds the title, content and button views. Each setter writes straight
 * onto a view and returns the dialog, so calls can be chained and ended with show().
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelmevex.app204634.R;

public class CustomOneButtonDialog extends Dialog {
    private TextView mTvTitle;
    private TextView mTvContent;
    private Button mBtnOk;

    private String mTitle;
    private String mContent;
    private String mButtonStr;

    public TextView getmTvTitle() {
        return mTvTitle;
    }

    private CustomOneButtonDialog(Context context){
        this(context, R.style.DialogTheme);
        init();
    }

    private CustomOneButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init()
    {
        setContentView(R.layout.dialog_custom_one_button);
        mTvContent = findViewById(R.id.content);
        mBtnOk = findViewById(R.id.ok);
        mTvTitle = findViewById(R.id.title);
    }

    public static CustomOneButtonDialog newInstance(Context context)
    {
        return new CustomOneButtonDialog(context);
    }

    /**
     * An overload of Dialog.setTitle that takes a String. It fills the layout's title view, not
     * the window title, and a String argument resolves to this overload.
     */
    public CustomOneButtonDialog setTitle(String title)
    {
        mTvTitle.setText(title);
        return this;
    }

    public CustomOneButtonDialog setContent(String content) {
        mTvContent.setText(content);
        return this;
    }

    public CustomOneButtonDialog setContentColor(int color) {
        mTvContent.setTextColor(color);
        return this;
    }

    public CustomOneButtonDialog setButtonStr(String buttonStr) {
        mBtnOk.setText(buttonStr);
        return this;
    }

    public CustomOneButtonDialog setButtonColor(int color) {
        mBtnOk.setTextColor(color);
        return this;
    }

    /**
     * This is the only listener the button gets, so it must call dismiss() itself if the tap
     * should close the dialog.
     */
    public CustomOneButtonDialog setButtonClickListener(View.OnClickListener buttonClickListener) {
        mBtnOk.setOnClickListener(buttonClickListener);
        return this;
    }
}
