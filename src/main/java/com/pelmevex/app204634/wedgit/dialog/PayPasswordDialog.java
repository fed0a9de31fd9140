/*
 * Collects a numeric payment password through an on-screen keypad in a bottom dialog that also
 * shows the amount. Each digit key and the delete key go through onClick into inputDigit.
 * inputDigit rewrites the text of the inner field of PayPwdEditText and then asks it to refresh,
 * and getPayPwdEditText exposes that field to outside code. dismiss clears the entered password
 * first, whether the dialog is closed by the close area, by the forgot-password link or by code.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.wedgit.PayPwdEditText;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.miterix.utilslibrary.DensityUtil;

public class PayPasswordDialog extends Dialog implements View.OnClickListener {

    public Context context;
    public LinearLayout rootView;
    public ImageView deleteButton;
    public PayPwdEditText payPwdEditText;
    /**
     * Index i holds the key for digit i, but onClick maps view ids, not indices, to digits.
     */
    public TextView[] numberButtons;
    public TextView moneyText;
    public String inputText = "";
    public LinearLayout closeLayout;
    public TextView findPasswordButton;


    public PayPasswordDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_my_pay, null);
        setContentView(rootView);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(DensityUtil.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps do not close it; the close area or code must.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public PayPwdEditText getPayPwdEditText() {
        return payPwdEditText;
    }

    public final void setClickListeners() {
        closeLayout.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        // This dialog listens to all ten digit keys and tells them apart by view id in onClick.
        for (int i = 0; i < numberButtons.length; i++) {
            numberButtons[i].setOnClickListener(PayPasswordDialog.this);
        }
        findPasswordButton.setOnClickListener(this);
    }

    public final void initViews() {
        moneyText = rootView.findViewById(R.id.tv_money);
        closeLayout = rootView.findViewById(R.id.ll_close);
        payPwdEditText = rootView.findViewById(R.id.ppe_pwd);
        findPasswordButton = rootView.findViewById(R.id.tv_find_password);
        numberButtons = new TextView[10];
        numberButtons[0] = rootView.findViewById(R.id.tv_text_0);
        numberButtons[1] = rootView.findViewById(R.id.tv_text_1);
        numberButtons[2] = rootView.findViewById(R.id.tv_text_2);
        numberButtons[3] = rootView.findViewById(R.id.tv_text_3);
        numberButtons[4] = rootView.findViewById(R.id.tv_text_4);
        numberButtons[5] = rootView.findViewById(R.id.tv_text_5);
        numberButtons[6] = rootView.findViewById(R.id.tv_text_6);
        numberButtons[7] = rootView.findViewById(R.id.tv_text_7);
        numberButtons[8] = rootView.findViewById(R.id.tv_text_8);
        numberButtons[9] = rootView.findViewById(R.id.tv_text_9);

        deleteButton = rootView.findViewById(R.id.iv_text_delete);
        payPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color_999999, R.color.color_222222, 30);
        // Runs last because it dereferences every view found above.
        setClickListeners();
    }

    public final void clearPassword() {
        payPwdEditText.clearText();
    }

    /**
     * Clears the entered password before closing, so a reopened dialog starts empty.
     */
    @Override
    public void dismiss() {
        clearPassword();
        super.dismiss();
    }

    /**
     * Formats to two decimals after the yuan sign, so 12.5 becomes ￥12.50.
     */
    public void setMoneyAmount(float money) {
        moneyText.setText("￥" + String.format("%.2f", money));
    }

    public void setMoneyText(String text) {
        moneyText.setText(text);
    }

    /**
     * A non-negative digit is appended, and a negative value deletes the last character, doing
     * nothing when the text is empty. For example, "12" with 3 gives "123", and with -1 gives "1".
     */
    public final void inputDigit(int digit) {
        String data = payPwdEditText.getEditText().getText().toString();
        if (digit >= 0) {
            data += String.valueOf(digit);
        } else {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            data = data.substring(0, data.length() - 1);
        }
        payPwdEditText.getEditText().setText(data);
        // refresh follows setText so the field's display matches the new text.
        payPwdEditText.refresh();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Unrecognised ids reach default and do nothing.
            default:
                break;
            case R.id.ll_close:
                dismiss();
                break;
            case R.id.tv_text_0:
                inputDigit(0);
                break;
            case R.id.tv_text_1:
                inputDigit(1);
                break;
            case R.id.tv_text_2:
                inputDigit(2);
                break;
            case R.id.tv_text_3:
                inputDigit(3);
                break;
            case R.id.tv_text_4:
                inputDigit(4);
                break;
            case R.id.tv_text_5:
                inputDigit(5);
                break;
            case R.id.tv_text_6:
                inputDigit(6);
                break;
            case R.id.tv_text_7:
                inputDigit(7);
                break;
            case R.id.tv_text_8:
                inputDigit(8);
                break;
            case R.id.tv_text_9:
                inputDigit(9);
                break;
            case R.id.iv_text_delete:
                inputDigit(-1);
                break;
            // Opens the forgot-password screen and closes the dialog, which also clears any
            // entered digits.
            case R.id.tv_find_password:
                ForgetPassWordUtils.jumpForgetPassWordActivity(context);
                dismiss();
                break;
        }
    }
}
