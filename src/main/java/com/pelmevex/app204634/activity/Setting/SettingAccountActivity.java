/*
 * Wires the account screen's back button and three rows, each opening another screen. The phone
 * row goes to the bind flow when there is no stored user or the stored phone is empty, and to
 * VerifyBindPhoneActivity otherwise. The password row opens ChangePasswordActivity and the
 * deletion row opens AccountLogoutActivity.
 */
package com.pelmevex.app204634.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;

/**
 * Account and security: the bound phone (bind one, or verify the current one to change it), the password and
 * account deletion.
 */
public class SettingAccountActivity extends BaseActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setting_account);
        setSlideBack();
        findViewById(R.id.btn_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_account_phone).setOnClickListener(v -> {
            // A missing user entity counts as having no phone, so the bind flow opens instead of
            // the verify screen.
            if (UserDataUtils.getInstance().getUserDataEntity() == null || TextUtils.isEmpty(UserDataUtils.getInstance().getUserDataEntity().getPhone())) {
                ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
            } else {
                startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
            }
        });
        findViewById(R.id.tv_account_password).setOnClickListener(v -> startActivity(new Intent(mContext, ChangePasswordActivity.class)));
        findViewById(R.id.tv_account_logout).setOnClickListener(v -> startActivity(new Intent(mContext, AccountLogoutActivity.class)));
    }

    @Override
    public void setAppTheme() {

    }
}
