/*
 * Handles the server's reply to a one-click login request for the fragment and phone it was
 * created with. A successful reply marks the app as logged in and closes the verify page. It then
 * either signs in directly or first logs out the current user through MobileBindCallback. Code
 * 1008 hands over to the user info activity, and any other code shows the server's text.
 */
package com.pelmevex.app204634.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app204634.activity.login.OneClickLoginUserInfoActivity;
import com.pelmevex.app204634.util.AccountUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.model.UserDataEntity;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import retrofit2.Call;

import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * 网络请求登录接口回调
 */
public class OneClickLoginCallback extends QfCallback<BaseEntity<UserDataEntity>> {
    /**
     * Package-private so MobileBindCallback can finish the login with the same fragment and phone.
     */
    final OneClickLoginFragment fragment;
    final String phone;

    public OneClickLoginCallback(OneClickLoginFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public void onAfter() {
        OneClickLoginFragment.getVerifyHelper(this.fragment).hideLoginLoading();
        OneClickLoginFragment.dismissLoadingDialogStatic(this.fragment);
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int err) {
        Toast.makeText(this.fragment.mContext, "一键登录失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> ret) {
        try {
            SpUtils.getInstance().putBoolean("is_logined", true);
            OneClickLoginFragment.getVerifyHelper(this.fragment).quitLoginPage();
            UserDataEntity entity = ret.getData();
            // A signed-in user must be logged out first; MobileBindCallback then performs the same
            // sign-in and finish as the else branch.
            if (UserDataUtils.getInstance().isLogin()) {
                AccountUtils.logout(new MobileBindCallback(this, entity));
            } else {
                AccountUtils.mobSignIn("Mobile", entity.getUser_id());
                OneClickLoginFragment.finishOneClickLoginStatic(this.fragment, entity, phone);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> ret, int err) {
        if(err==1008) {
            // 1008: continue on the user info page
            Intent intent = new Intent(this.fragment.mContext, OneClickLoginUserInfoActivity.class);
            intent.putExtra("umeng_record_id", OneClickLoginFragment.getUmengRecordId(fragment));
            intent.putExtra("carrierName", OneClickLoginFragment.getCarrierSlogan(fragment));
            intent.putExtra("phone", phone);
            OneClickLoginFragment.getVerifyHelper(this.fragment).quitLoginPage();
            this.fragment.startActivity(intent);
            // The helper's listeners and registered views are cleared before the activity
            // finishes, because login continues in the new activity.
            OneClickLoginFragment.getVerifyHelper(fragment).setAuthListener(null);
            OneClickLoginFragment.getVerifyHelper(fragment).setUIClickListener(null);
            OneClickLoginFragment.getVerifyHelper(fragment).removeAuthRegisterViewConfig();
            OneClickLoginFragment.getVerifyHelper(fragment).removeAuthRegisterXmlConfig();
            this.fragment.getActivity().finish();
        }else{
            // Concatenating with an empty string turns a null text into "null" instead of passing
            // null on.
            Toast.makeText(this.fragment.mContext, "" + ret.getText(), Toast.LENGTH_SHORT).show();
        }
    }
}
