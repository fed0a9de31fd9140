/*
 * Finishes a login after the previous user has been logged out, reusing the password, account and
 * listener of the LoginRequestCallback that started it.
 */
package com.pelmevex.app204634.util;

import com.pelmevex.app204634.activity.LoginActivity;
import com.miterix.dbhelper.model.UserDataEntity;

public class UserDataCallback implements AccountUtils.LogoutStateListener {
    private final UserDataEntity userData;
    private final LoginRequestCallback loginRequestCallback;

    public UserDataCallback(LoginRequestCallback loginRequestCallback, UserDataEntity userData) {
        this.loginRequestCallback = loginRequestCallback;
        this.userData = userData;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess() {
        // Same order as the direct path in LoginRequestCallback: save account data, fetch the IM
        // account, notify the listener, then call mobSignIn.
        AccountUtils.savePasswordAccount(userData, loginRequestCallback.password);
        AccountUtils.updateAccountData_v5(userData);
        // 登录成功的时候会去连接IM
        LoginActivity.getImAccount(false, userData.getUser_id());
        if (loginRequestCallback.switchListener != null) {
            loginRequestCallback.switchListener.onSuccess();
        }
        AccountUtils.mobSignIn(loginRequestCallback.account, userData.getUser_id());
    }

    @Override
    public void onFailure(String msg) {
        // A failed logout still completes the login: the new data is saved, the listener gets
        // onSuccess, and msg is not used.
        AccountUtils.savePasswordAccount(userData, loginRequestCallback.password);
        AccountUtils.updateAccountData_v5(userData);
        LoginActivity.getImAccount(false, userData.getUser_id());
        if (loginRequestCallback.switchListener != null) {
            loginRequestCallback.switchListener.onSuccess();
        }
        AccountUtils.mobSignIn(loginRequestCallback.account, userData.getUser_id());
    }
}
