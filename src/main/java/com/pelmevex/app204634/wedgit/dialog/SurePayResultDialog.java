/*
 * Builds a centred confirmation dialog for the payment result that spans the screen width and
 * holds two text buttons from its layout. Callers reach those buttons through the two getters to
 * set their text and click handling. Tapping outside the dialog does not close it.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;

/**
 * 确认支付结果
 */
public class SurePayResultDialog extends Dialog {
    private Context mContext;
    private TextView leftBtn;
    private TextView rightBtn;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * @param context 上下文
     */
    public SurePayResultDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
        setContentView(R.layout.dialog_surepayresult);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // The width comes from DeviceUtils as the full screen width, and the height wraps the
        // content; this runs after setContentView so it applies to the inflated layout.
        window.setLayout(DeviceUtils.screenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(false);
        leftBtn = findViewById(R.id.leftBtn);
        rightBtn = findViewById(R.id.rightBtn);
    }

    public TextView getLeftTv() {
        // If the constructor's lookup found nothing, the view is looked up again on each call
        // until it is found.
        if (leftBtn == null) {
            leftBtn = findViewById(R.id.leftBtn);
        }
        return leftBtn;
    }

    public TextView getRightTv() {
        if (rightBtn == null) {
            rightBtn = findViewById(R.id.rightBtn);
        }
        return rightBtn;
    }
}
