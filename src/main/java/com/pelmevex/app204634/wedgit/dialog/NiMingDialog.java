/*
 * A centered dialog with one button and a content line, 268dp wide. It can only be made through
 * newInstance. Each setter returns the dialog, so text, colors and the click listener can be
 * chained before show(). The button has no click behavior of its own; closing the dialog is up to
 * the listener passed in.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;

public class NiMingDialog extends Dialog {


    /**
     * Both are found in init(), so the setters work as soon as newInstance returns.
     */
    private TextView mBtnOk, mTvContent;


    private NiMingDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        init();
    }

    private NiMingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();

    }

    private void init(){

        setContentView(R.layout.dialog_niming_one_button);

        mTvContent = findViewById(R.id.tv_content);
        mBtnOk = findViewById(R.id.ok);

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // A fixed width of 268dp converted to pixels; the height wraps the content.
        window.setLayout(DeviceUtils.dp2px(getContext(),268), ViewGroup.LayoutParams.WRAP_CONTENT);


    }


    /**
     * The dialog uses the DialogTheme style.
     */
    public static NiMingDialog newInstance(Context context) {
        return new NiMingDialog(context);
    }

    public NiMingDialog setContent(String Content){
        mTvContent.setText(Content);
        return this;
    }

    public NiMingDialog setContentColor(@ColorInt int color) {
        mTvContent.setTextColor(color);
        return this;
    }

    public NiMingDialog setButtonStr(String text){
        mBtnOk.setText(text);
        return this;
    }

    public NiMingDialog setButtonColor(@ColorInt int color){
        mBtnOk.setTextColor(color);
        return this;
    }

    /**
     * Replaces any earlier listener; without one, tapping the button does nothing.
     */
    public NiMingDialog setButtonClickListener(View.OnClickListener onClickListener) {
        mBtnOk.setOnClickListener(onClickListener);
        return this;
    }

}
