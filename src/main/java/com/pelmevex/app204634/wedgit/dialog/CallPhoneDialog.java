/*
 * Shows a centered dialog with a phone number and, on confirmation, asks for the CALL_PHONE
 * permission through XXPermissions and then starts a direct call. Callers create the dialog once
 * and call showMyDialog with a number, which is kept in a field that the OK path reads later.
 * mContext is shared between the show and click paths, and it is the context used for the call,
 * the toasts and the deny dialog.
 */
package com.pelmevex.app204634.wedgit.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.PermissionUtil;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.DeviceUtils;

import java.util.List;

public class CallPhoneDialog extends Dialog implements View.OnClickListener {

    /**
     * Restored from getContext() in showMyDialog when null; the permission callbacks read it
     * whenever they run.
     */
    private Context mContext;
    private Button btn_cancel;
    private Button btn_ok;
    private TextView tv_phone;

    private String phoneNumber;

    public CallPhoneDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        setContentView(inflate);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Width is fixed at 270 dp, converted to pixels by DeviceUtils; height follows the
        // content.
        window.setLayout(DeviceUtils.dp2px(mContext, 270), WindowManager.LayoutParams.WRAP_CONTENT);
        initView(inflate);
    }

    private void initView(View view) {
        tv_phone = view.findViewById(R.id.tv_phone);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_ok = view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    /**
     * A null or empty number is ignored and the dialog is not shown, so any previous number stays
     * in phoneNumber and tv_phone.
     */
    public void showMyDialog(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (mContext == null) {
                mContext = getContext();
            }
            this.phoneNumber = phoneNumber;
            tv_phone.setText(phoneNumber);
            show();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            dismiss();
            // After cancel, mContext is null until showMyDialog restores it for the next show.
            mContext = null;
        } else if (id == R.id.btn_ok) {
            // The dialog closes first; the permission request is tied to
            // ApplicationUtils.getTopActivity(), not to this dialog's context.
            dismiss();
            try {
                if (!TextUtils.isEmpty(phoneNumber)) {
                    String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
                    XXPermissions.with(ApplicationUtils.getTopActivity()).permission(permissions)
                            .request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // The call is placed only when every requested permission was
                                    // granted. The permission is checked again with ActivityCompat
                                    // before ACTION_CALL starts with a tel: URI, e.g. tel:12345.
                                    if (all) {
                                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                            mContext.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber)));
                                        }
                                    } else {
                                        Toast.makeText(mContext, "没有拨打电话权限", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // never marks a permanent denial in XXPermissions, in which
                                    // case PermissionUtil shows its own dialog; otherwise a short
                                    // toast reports the missing permission.
                                    if (never) {
                                        PermissionUtil.showAlwaysDenyDialog(mContext, 2);
                                    } else {
                                        Toast.makeText(mContext, "没有拨打电话权限", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }

            } catch (Exception e) {
                // Any exception while building or sending the request is only printed, and the
                // dialog stays dismissed.
                e.printStackTrace();
            }
        }
    }
}
