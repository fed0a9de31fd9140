/*
 * Handles the server reply to an account login request and reports the outcome to an optional
 * LoginStateListener. On ret 0 the returned user data is saved with the password and the IM
 * account is fetched. If a user is already logged in, that user is logged out first and
 * UserDataCallback finishes the same steps. Other ret codes end in a failure report, and code 1008
 * also shows a dialog that reopens LoginActivity.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.wedgit.dialog.OneButtonDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import retrofit2.Call;

/**
 * 账号登录请求回调
 */
public class LoginRequestCallback extends QfCallback<BaseEntity<UserDataEntity>> {
    /**
     * account, password and switchListener are read directly by UserDataCallback, so they stay
     * package-visible.
     */
    final String account;
    final String password;
    final String loginType;
    final AccountUtils.LoginStateListener switchListener;
    final Context context;
    /**
     * Only its user name is used, to prefill LoginActivity after a 1008 reply.
     */
    final UserLoginEntity loginEntity;

    public LoginRequestCallback(String account, String password, String loginType,
                                AccountUtils.LoginStateListener switchListener,
                                Context context, UserLoginEntity loginEntity) {
        this.account = account;
        this.password = password;
        this.loginType = loginType;
        this.switchListener = switchListener;
        this.context = context;
        this.loginEntity = loginEntity;
    }

    @Override
    public void onAfter() {
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorCode) {
        if (switchListener != null) {
            switchListener.onFailure("网络请求失败");
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> entity, int retCode) {
        // Codes 4 and 5 report failure with an empty message and show no toast.
        if (entity.getRet() == 4) {
            if (switchListener != null) {
                switchListener.onFailure("");
            }
        } else if (entity.getRet() == 5) {
            if (switchListener != null) {
                switchListener.onFailure("");
            }
        } else if (entity.getRet() == 1008) {
            // Code 1008 shows a one-button dialog, and the failure is reported right away, before
            // the user taps OK.
            OneButtonDialog oneButtonDialog = OneButtonDialog.create(context);
            oneButtonDialog.setTitleText("安全提示")
                    .setContentText("账号信息已失效，请重新登录")
                    .setContentTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_content))
                    .setOkText("确定")
                    .setOkTextColor(ContextCompat.getColor(context, R.color.color_account_dialog_confirm));
            oneButtonDialog.show();
            oneButtonDialog.setOkClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.putExtra("username", loginEntity.getUserName());
                    intent.putExtra("check_login", false);
                    context.startActivity(intent);
                    // The dialog is dismissed only after LoginActivity has been started.
                    if (oneButtonDialog != null && oneButtonDialog.isShowing()) {
                        oneButtonDialog.dismiss();
                    }
                }
            });
            if (switchListener != null) {
                switchListener.onFailure("");
            }
        } else {
            // Any other code shows the server's text as a toast and passes the same text to the
            // listener; the "" prefix makes a null text print as "null".
            Toast.makeText(context, "" + entity.getText(), Toast.LENGTH_SHORT).show();
            if (switchListener != null) {
                switchListener.onFailure(entity.getText());
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
        // A reply reaching onSuc with any ret other than 0 is ignored, and the listener is not
        // called.
        if (baseEntity.getRet() == 0) {
            final UserDataEntity userData = baseEntity.getData();
            if (UserDataUtils.getInstance().isLogin()) {
                // The new user data is saved only after the logout finishes, in UserDataCallback,
                // whether the logout succeeds or fails.
                AccountUtils.logout(new UserDataCallback(this, userData));
            } else {
                // Password and account data are stored before the IM lookup and the listener call,
                // so the new account is already saved when the listener runs.
                AccountUtils.savePasswordAccount(userData, password);
                AccountUtils.updateAccountData_v5(userData);
                // 登录成功的时候会去连接IM
                LoginActivity.getImAccount(false, userData.getUser_id());
                if (switchListener != null) {
                    switchListener.onSuccess();
                }
                AccountUtils.mobSignIn(account, userData.getUser_id());
            }
        }
    }
}
