/*
 * Builds a centered dialog 268 dp wide with one message and one button, configured through chained
 * setters that each return the same dialog. create returns a new instance, and callers then set
 * the content, button text, colours and click handler before showing it.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

public class SingleButtonDialog extends Dialog {
    public TextView contentText;
    public TextView okButton;

    public SingleButtonDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public SingleButtonDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Static shortcut for the one-argument constructor, usable as the start of a setter chain.
     */
    public static SingleButtonDialog create(Context context) {
        return new SingleButtonDialog(context);
    }

    /**
     * Every setter relies on the views found here, and both constructors run it before returning.
     */
    public final void initView() {
        setContentView(R.layout.dialog_niming_one_button);
        contentText = findViewById(R.id.tv_content);
        okButton = findViewById(R.id.ok);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtil.dip2px(getContext(), 268f), WindowManager.LayoutParams.WRAP_CONTENT);//dialog的宽度
    }

    /**
     * The listener is set as given, so the dialog stays open after a click unless the listener
     * dismisses it.
     */
    public SingleButtonDialog setOkClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
        return this;
    }

    public SingleButtonDialog setOkTextColor(int color) {
        okButton.setTextColor(color);
        return this;
    }

    public SingleButtonDialog setOkText(String text) {
        okButton.setText(text);
        return this;
    }

    public SingleButtonDialog setContentText(String text) {
        contentText.setText(text);
        return this;
    }

    public SingleButtonDialog setContentTextColor(int color) {
        contentText.setTextColor(color);
        return this;
    }
}
