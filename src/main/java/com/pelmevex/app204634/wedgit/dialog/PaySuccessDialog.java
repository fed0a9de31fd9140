/*
 * Modal pay-success notice: the constructor inflates the layout, sets it as content, centres the
 * window at full screen width, and blocks dismissal by outside taps.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;

public class PaySuccessDialog extends Dialog {
    private Context mContext;
    private RelativeLayout contentView;
    private LinearLayout ll_close;

    public PaySuccessDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        contentView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pay_success, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // -2 is WRAP_CONTENT, so the height follows the inflated layout.
        dialogWindow.setLayout(DeviceUtils.screenWidth(mContext), -2);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
