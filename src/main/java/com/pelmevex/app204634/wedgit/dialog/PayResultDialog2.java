/*
 * Shows a centered, screen-wide result dialog with two buttons, leftBtn and rightBtn, which
 * callers reach through the getters to set text or listeners; outside taps do not close it.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

public class PayResultDialog2 extends Dialog {
    public Context context;
    public TextView leftButton;
    public TextView rightButton;

    public PayResultDialog2(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.setContentView(R.layout.dialog_surepayresult);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        leftButton = findViewById(R.id.leftBtn);
        rightButton = findViewById(R.id.rightBtn);
    }


    /**
     * Looks the view up again only when the field is null, so repeated calls return the same
     * button.
     */
    public TextView getLeftButton() {
        if (leftButton == null) {
            leftButton = findViewById(R.id.leftBtn);
        }
        return leftButton;
    }

    public TextView getRightButton() {
        if (rightButton == null) {
            rightButton = findViewById(R.id.rightBtn);
        }
        return rightButton;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
