/*
 * Receives the server's answer to a third-party login and acts on its ret code. The seven fields
 * are the third-party identity the caller collected. onOtherRet forwards them as extras to
 * whichever phone-binding or profile screen applies, while onSuc passes openId, unionId and the
 * type to the local account store. The ThirdPartyLogin object supplies the context, the activity,
 * the result-handler check, the finish flag and the progress dialog, and onAfter hands the
 * dismissal back to it.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app204634.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app204634.activity.login.ThirdLoginFillUserInfoActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.miterix.dbhelper.model.UserDataEntity;

import app.setting.AppSettings;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import retrofit2.Call;

/**
 * Handles the server's third-party login reply. Ret 0 means logged in, and 1008 sends the user to
 * the bind-phone or fill-profile screens.
 */
public class ThirdPartyLoginCallback extends QfCallback<BaseEntity<UserDataEntity>> {

    /**
     * Set once in the constructor and read only by the response handlers; nickname is stored as
     * displayName and userIcon as iconUrl.
     */
    public final ThirdPartyLogin thirdPartyLogin;
    public final String thirdPartyType;
    public final String openId;
    public final String unionId;
    public final String displayName;
    public final String gender;
    public final String iconUrl;

    public ThirdPartyLoginCallback(ThirdPartyLogin thirdPartyLogin, String loginType, String openid, String unionId, String nickname, String gender, String userIcon) {
        this.thirdPartyLogin = thirdPartyLogin;
        this.thirdPartyType = loginType;
        this.openId = openid;
        this.unionId = unionId;
        this.displayName = nickname;
        this.gender = gender;
        this.iconUrl = userIcon;
    }

    @Override
    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable e, int requestType) {
    }

    @Override
    public void onOtherRet(BaseEntity<UserDataEntity> model, int requestType) {
        // Only 1008 gets handled. Any other non-success code just falls through to onAfter, which
        // closes the dialog.
        if (model.getRet() == 1008) {
            final Intent intent;
            // Casts the login's context, so this path also needs an Activity context.
            Activity activity = (Activity) thirdPartyLogin.getContext();
            final String username = model.getData().getNickname();

            // Phone registration on with one-click possible opens the one-click verification
            // screen; phone registration on otherwise opens the bind-phone screen without a
            // comeType extra; phone registration off opens the fill-profile screen.
            if (AppSettings.getInstance().getOpenPhoneReg() == 1) {
                if (ForgetPassWordUtils.isCanOneClick(thirdPartyLogin.getContext())) {
                    intent = new Intent(thirdPartyLogin.getContext(), OneClickVerifyPhoneActivity.class);
                    intent.putExtra("comeType", "third_bindphone");                 //去过手机号验证界面
                } else {
                    intent = new Intent(thirdPartyLogin.getContext(), ThirdLoginBindPhoneActivity.class);
                }
            } else {
                intent = new Intent(thirdPartyLogin.getContext(), ThirdLoginFillUserInfoActivity.class);
                intent.putExtra("comeType", "phone");                   //去过完善个人信息界面
            }
            // Both names are sent: third_login_username is the nickname from the server reply, and
            // third_login_nickname is the one the third-party platform returned.
            intent.putExtra("third_login_open_id", openId);
            intent.putExtra("third_login_type", thirdPartyType);
            intent.putExtra("third_login_username", username);
            intent.putExtra("third_login_unionId", unionId);
            intent.putExtra("third_login_nickname", displayName);
            intent.putExtra("third_login_gender", gender);
            intent.putExtra("third_login_usericon", iconUrl);
            if (thirdPartyLogin.getResultHandler() == null) {//resultHandler == null 代表由三方登录处理 UI变化，所以要给用户登录消息提示
                Toast.makeText(thirdPartyLogin.getContext(), "" + model.getText(), Toast.LENGTH_SHORT).show();
            }
            // The activity is finished only after the next screen has been started, and only when
            // the login object asks for it.
            activity.startActivity(intent);
            if (thirdPartyLogin.isFinishActivityOnLogin()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onSuc(BaseEntity<UserDataEntity> model) {
        if (model.getRet() == 0) {
            // The server's "sinaweibo" is stored locally as "sina". Unknown types are stored as
            // "".
            String loginType = "qq".equals(thirdPartyType) ? "qq"
                    : ("wechat".equals(thirdPartyType) ? "wechat"
                    : ("sinaweibo".equals(thirdPartyType) ? "sina" : ""));

            // Analytics gets the normalised type, but storage and sign-in below use the raw
            // thirdPartyType.
            UserDataEntity data = model.getData();
            UmengAnalyticsUtils.uploadLoginEvent(thirdPartyLogin.getContext(), data, loginType);
            // When an account sync is needed, persistence and finishing wait for
            // LoginSyncCallback. It runs the same steps whether the sync succeeds or fails.
            if (UserDataUtils.getInstance().isLogin()) {
                AccountUtils.logout(new LoginSyncCallback(this, data));
            } else {
                // Order here: store the third-party account, sign in with the raw type and user
                // id, update the account data, fetch the IM account, and only then finish.
                AccountUtils.saveThirdAccount(data, thirdPartyType, openId, unionId);
                AccountUtils.mobSignIn(thirdPartyType, data.getUser_id());
                AccountUtils.updateAccountData_v5(data);
                LoginActivity.getImAccount(false, data.getUser_id());
                if (thirdPartyLogin.isFinishActivityOnLogin()) {
                    // This path finishes through getActivity(), while onOtherRet casts
                    // getContext(); both must refer to the screen that should close.
                    thirdPartyLogin.getActivity().finish();
                }
            }
        }
    }


    @Override
    public void onAfter() {
        thirdPartyLogin.dismissProgress();
    }
}
