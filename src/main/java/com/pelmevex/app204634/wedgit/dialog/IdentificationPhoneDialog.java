/*
 * Offers actions for a phone number in a screen-wide dialog anchored at the bottom. showMyDialog
 * stores the number, writes the prompt and shows the dialog. onClick picks the action by button
 * id: "call" dismisses and passes the number to a CallPhoneDialog, "copy" puts the number on the
 * clipboard and shows a toast, and "cancel" only dismisses.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.miterix.utilslibrary.DeviceUtils;

public class IdentificationPhoneDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_phone;
    private Button btn_call;
    private Button btn_copy;
    private Button btn_cancel;
    /**
     * Created on the first "call" tap and reused for later taps.
     */
    private CallPhoneDialog callPhoneDialog;
    /**
     * Set by each showMyDialog call; both "call" and "copy" use this stored value.
     */
    private String phoneNumber;

    public IdentificationPhoneDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_identify_phone, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.AnimBottom);
        window.setLayout(DeviceUtils.screenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT);

        initView(view);
    }

    private void initView(View view) {
        tv_phone = view.findViewById(R.id.tv_phone);
        btn_call = view.findViewById(R.id.btn_call);
        btn_copy = view.findViewById(R.id.btn_copy);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_call.setOnClickListener(this);
        btn_copy.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    public void showMyDialog(String phone) {
        phoneNumber = phone;
        if (mContext == null) {
            mContext = getContext();
        }
        // The prompt is the number followed by a fixed suffix.
        tv_phone.setText(phone + "可能是一个电话号码，你可以");
        this.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_call:
                // This dialog is closed before the call dialog opens, so the two are never on
                // screen together.
                this.dismiss();
                if (callPhoneDialog == null) {
                    // mContext is not null here, because showMyDialog restores it before the
                    // dialog can be tapped.
                    callPhoneDialog = new CallPhoneDialog(mContext);
                }
                callPhoneDialog.showMyDialog(phoneNumber);
                break;
            case R.id.btn_copy:
                ClipboardManager myClipboard = (ClipboardManager) mContext.getSystemService(
                        Activity.CLIPBOARD_SERVICE);
                // Copies the number as plain text; "label" is only the clip's description.
                ClipData myClip = ClipData.newPlainText("label", phoneNumber);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
                this.dismiss();
                // The context is cleared after copy or cancel and restored in showMyDialog when
                // the dialog is shown again.
                mContext = null;
                break;
            case R.id.btn_cancel:
                this.dismiss();
                mContext = null;
                break;
        }
    }
}
