/*
 * Dialog about low gold, with a description line. The left button only closes the dialog. The
 * right button opens a link through PageNavigator and then closes. Its window setup matches
 * FinishTaskDialog. The setters return this for chaining, and they write into views filled by
 * GoldLowDialog_ViewBinding, so binding must come first.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PageNavigator;
import com.miterix.utilslibrary.DensityUtil;

import com.cyrofen.base.wedgit.dialog.BaseDialog;

public class GoldLowDialog extends BaseDialog {
    public Context context;

    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;
    @BindView(R.id.tv_des)
    TextView tv_des;


    @Override
    public int getLayoutId() {
        return R.layout.dialog_gold_low;
    }

    @Override
    public void initContext() {
        context = getContext();

    }

    @Override
    public void initListeners() {
        // Only the left button is wired here. The right button does nothing until setRightAction
        // is called.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoldLowDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initData() {

    }


    @Override
    public void configureWindow(Dialog dialog) {
        // Full screen, transparent background, 0.65 dim, centred, with a custom enter and exit
        // animation.
        dialog.getWindow().setLayout(DensityUtil.getScreenWidth(getContext()), DensityUtil.getScreenHeight(getContext()));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.dimAmount = 0.65f;
        attr.gravity = Gravity.CENTER;
        getWindow().setAttributes(attr);
        getWindow().setWindowAnimations(R.style.new_gift_dialog_anim);
    }



    public GoldLowDialog(Context context) {
        super(context);
    }

    public GoldLowDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public GoldLowDialog setDesc(String desc) {
        // Prepending "" turns a null desc into the text "null".
        tv_des.setText("" + desc);
        return this;
    }

    public GoldLowDialog setRightAction(final String goto_link){
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens first and the dialog dismisses afterwards, so one tap both
                // navigates and closes.
                PageNavigator.openUrl(context,goto_link, null);
                dismiss();
            }
        });
        return this;
    }

    public static class Factory {
        public static GoldLowDialog create(Context context) {
            return new GoldLowDialog(context);
        }
    }

}
