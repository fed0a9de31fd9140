/*
 * Receives the result of an AccountUtils.login call started by AccountSwitchClickListener and
 * reaches the adapter through clickListener. On success it clears cached user info and web
 * cookies, then reloads settings and hands the final outcome to AccountSwitchResultCallback. SMS
 * redirection and failure only dismiss the spinner, and failure also toasts any non-empty message.
 */
package com.pelmevex.app204634.activity.Setting.adapter;

import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.AccountUtils;
import com.miterix.utilslibrary.StringUtils;

import app.setting.AppSettings;

/**
 * Connects the result of AccountUtils.login back to the adapter that started it.
 */
public class AccountSwitchCallback implements AccountUtils.LoginStateListener {

    public final AccountSwitchClickListener clickListener;

    public AccountSwitchCallback(AccountSwitchClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onJumpSmsLogin() {
        clickListener.adapter.progressDialog.dismiss();
    }

    /**
     * The spinner stays visible here; AccountSwitchResultCallback dismisses it once the settings
     * reload reports back.
     */
    @Override
    public void onSuccess() {
        //切换成功
        //移除缓存中数据
        AppSettings.getInstance().clearUserInfo();
        //清除网页登录状态
        SystemCookieUtil.removeCookie();
        //重新获取用户信息
        AppSettings.getInstance().loadSettings(new AccountSwitchResultCallback(this));
    }

    @Override
    public void onFailure(String errorMsg) {
        clickListener.adapter.progressDialog.dismiss();
        // An empty or null error message closes the dialog without any toast.
        if (!StringUtils.isEmpty(errorMsg)) {
            // Posting through the row's view runs the toast on the UI thread.
            clickListener.holder.getConvertView().post(new ShowErrorToastRunnable(this, errorMsg));
        }
    }
}
