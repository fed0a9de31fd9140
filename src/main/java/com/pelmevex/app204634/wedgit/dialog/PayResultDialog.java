/*
 * Centred, full-screen-width dialog that only shows the pay-success layout; it wires no buttons
 * and cannot be closed by touching outside.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DensityUtil;

public class PayResultDialog extends Dialog {
    public Context context;
    public LinearLayout footerLayout;

    public RelativeLayout rootView;

    public PayResultDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The cast requires the layout's root to be a RelativeLayout, otherwise construction
        // throws ClassCastException.
        rootView = (RelativeLayout) inflater.inflate(R.layout.dialog_pay_success, null);
        setContentView(rootView);

        Window winDow = this.getWindow();

        winDow.setGravity(Gravity.CENTER);

        // 根据屏幕占整体比例
        winDow.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only outside touches are blocked. Cancelable is left unchanged, so the back key can
        // still close the dialog unless a caller turns that off.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
