/*
 * Completes a third-party login when an account-state check reports back, using the server's user
 * data and the platform ids held by a ThirdPartyLoginCallback. onSuccess and onFailure run the
 * same steps in the same order. They save the third-party account, call mobSignIn with the
 * platform type and user id, update the stored account data and request the IM account. They then
 * finish the ThirdPartyLogin activity when it is set to do so.
 */
package com.pelmevex.app204634.util;

import com.pelmevex.app204634.activity.LoginActivity;
import com.miterix.dbhelper.model.UserDataEntity;

public class LoginSyncCallback implements AccountUtils.LogoutStateListener {

    /**
     * Supplies thirdPartyType, openId and unionId, and the ThirdPartyLogin whose activity may be
     * finished.
     */
    public final ThirdPartyLoginCallback requestCallback;
    public final UserDataEntity data;

    public LoginSyncCallback(ThirdPartyLoginCallback requestCallback, UserDataEntity data) {

        this.requestCallback = requestCallback;
        this.data = data;
    }

    /**
     * Nothing happens when the check starts.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onFailure(String msg) {
        AccountUtils.saveThirdAccount(data, requestCallback.thirdPartyType, requestCallback.openId, requestCallback.unionId);
        AccountUtils.mobSignIn(requestCallback.thirdPartyType, data.getUser_id());
        AccountUtils.updateAccountData_v5(data);
        LoginActivity.getImAccount(false, data.getUser_id());
        // finishActivityOnLogin starts as true in ThirdPartyLogin, so the activity closes unless
        // setFinishActivityOnLogin(false) was called.
        if (requestCallback.thirdPartyLogin.isFinishActivityOnLogin()) {
            requestCallback.thirdPartyLogin.getActivity().finish();
        }
    }

    @Override
    public void onSuccess() {
        AccountUtils.saveThirdAccount(data, requestCallback.thirdPartyType, requestCallback.openId, requestCallback.unionId);
        AccountUtils.mobSignIn(requestCallback.thirdPartyType, data.getUser_id());
        AccountUtils.updateAccountData_v5(data);
        LoginActivity.getImAccount(false, data.getUser_id());
        if (requestCallback.thirdPartyLogin.isFinishActivityOnLogin()) {
            requestCallback.thirdPartyLogin.getActivity().finish();
        }
    }
}
