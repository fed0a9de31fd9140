package com.pelmevex.app204634.wedgit;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.ApplicationUtils;
import com.pelmevex.app204634.wedgit.ScreenUtils;

/**
 * 圈子新功能特性引导
 */

public class GuideDialog extends Dialog {

    public GuideDialog(Context context) {
        this(context, R.style.DialogTheme);
        initView();
    }

    public GuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public final void initView() {
        this.setContentView(R.layout.forum_newfunction_guide_dialog);
        View btKnow = findViewById(R.id.tv_i_know);
        btKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the window width to the screen width from ScreenUtils, so the dialog spans the
        // whole screen horizontally.
        lp.width = ScreenUtils.getInstance(ApplicationUtils.getApp()).getScreenWidth(); // 宽度，设置为屏幕宽度
        dialogWindow.setAttributes(lp);
    }
}
