package com.pelmevex.app204634.util;

import com.pelmevex.app204634.activity.LoginActivity;
import com.miterix.dbhelper.model.UserDataEntity;

/**
 * Finishes a third-party login after an account sync. Success and failure do identical work, so a
 * failed sync never blocks the login.
 */
public class LoginSyncCallback implements AccountUtil.LoginCallback {

    public final ThirdPartyLoginCallback requestCallback;
    public final UserDataEntity data;

    public LoginSyncCallback(ThirdPartyLoginCallback requestCallback, UserDataEntity data) {

        this.requestCallback = requestCallback;
        this.data = data;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String msg) {
        AccountUtil.saveThirdPartyUser(data, requestCallback.thirdPartyType, requestCallback.openId, requestCallback.unionId);
        AccountUtil.saveLoginType(requestCallback.thirdPartyType, data.getUser_id());
        AccountUtil.saveUserInfo(data);
        LoginActivity.getImAccount(false, data.getUser_id());
        if (requestCallback.thirdPartyLogin.isFinishActivityOnLogin()) {
            requestCallback.thirdPartyLogin.getActivity().finish();
        }
    }

    @Override
    public void onSuccess() {
        AccountUtil.saveThirdPartyUser(data, requestCallback.thirdPartyType, requestCallback.openId, requestCallback.unionId);
        AccountUtil.saveLoginType(requestCallback.thirdPartyType, data.getUser_id());
        AccountUtil.saveUserInfo(data);
        LoginActivity.getImAccount(false, data.getUser_id());
        if (requestCallback.thirdPartyLogin.isFinishActivityOnLogin()) {
            requestCallback.thirdPartyLogin.getActivity().finish();
        }
    }
}
