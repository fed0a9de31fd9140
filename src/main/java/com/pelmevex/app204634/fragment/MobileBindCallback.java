/*
 * Continues a one-click login after the previously signed-in account is logged out. Whether that
 * logout succeeds or fails, it signs in the new user and finishes the login through the fragment
 * and phone held by the originating callback.
 */
package com.pelmevex.app204634.fragment;

import com.pelmevex.app204634.util.AccountUtils;
import com.miterix.dbhelper.model.UserDataEntity;

public class MobileBindCallback implements AccountUtils.LogoutStateListener {
    private final OneClickLoginCallback callback;
    private final UserDataEntity entity;

    public MobileBindCallback(OneClickLoginCallback callback, UserDataEntity entity) {
        this.callback = callback;
        this.entity = entity;
    }

    /**
     * Nothing needs to happen when the logout begins.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess() {
        AccountUtils.mobSignIn("Mobile", entity.getUser_id());
        OneClickLoginFragment.finishOneClickLoginStatic(callback.fragment, entity, callback.phone);
    }

    @Override
    public void onFailure(String msg) {
        AccountUtils.mobSignIn("Mobile", entity.getUser_id());
        OneClickLoginFragment.finishOneClickLoginStatic(callback.fragment, entity, callback.phone);
    }
}
