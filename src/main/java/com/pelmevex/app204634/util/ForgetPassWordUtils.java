/*
 * Routes users into the password-recovery, phone-rebinding and pay-password flows, picking each
 * destination screen from app configuration. isCanOneClick is the shared switch: when it returns
 * true, each jump method opens OneClickVerifyPhoneActivity with a comeType extra naming the flow;
 * otherwise it opens that flow's own screen. Password recovery first asks the server for a
 * recovery link and falls back to the native screens only when that link is empty.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.BindPhoneActivity;
import com.pelmevex.app204634.activity.VerifySetPayPwdActivity;
import com.pelmevex.app204634.activity.login.FindPasswordByPhoneActivity;
import com.pelmevex.app204634.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app204634.apiservice.LoginService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.login.FindPwdEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class ForgetPassWordUtils {
    /**
     * Compared against the has_find_password string resource with an exact, case-sensitive match,
     * so a resource value of "True" or " true" hides the button.
     */
    public static final String HAS_FIND_PASSWORD = "true";

    /**
     * 是否显示忘记密码
     * @return 是否显示忘记密码
     */
    public static boolean isShowForgetPassWordButton(Context context){
        if (context.getResources().getString(R.string.has_find_password).equals(HAS_FIND_PASSWORD)){
            return true;
        }
        return false;
    }

    /**
     * 跳转忘记密码页
     */
    public static void jumpForgetPassWordActivity(Context context){
        // The screen is chosen only after the findPwd response arrives; onFail, onAfter and
        // onOtherRet are empty, so a failed request opens nothing.
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).findPwd().enqueue(new QfCallback<BaseEntity<FindPwdEntity>>() {
            @Override
            public void onSuc(BaseEntity<FindPwdEntity> entity) {
                // A null or empty find_pwd selects the native flow; any non-empty value is handed
                // to the web view as the page to load.
                if (TextUtils.isEmpty(entity.getData().getFind_pwd())){
                    Intent intent;
                    if (isCanOneClick(context)){
                        intent=new Intent(context, OneClickVerifyPhoneActivity.class);
                        // comeType tells the shared one-click screen which flow started it;
                        // FindPasswordByPhoneActivity is opened with no extras.
                        intent.putExtra("comeType","find_pwd");
                    }else {
                        intent=new Intent(context, FindPasswordByPhoneActivity.class);
                    }
                    context.startActivity(intent);
                }else {
                    Bundle bundle = new Bundle();
                    // The type_find_password flag travels in the bundle passed to
                    // goToWebViewActivity together with the URL.
                    bundle.putBoolean("type_find_password", true);
                    IntentUtils.goToWebViewActivity(context, entity.getData().getFind_pwd(), bundle);
                }
            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> entity, int what) {

            }
        });

    }

    /**
     * 跳转绑定新的手机号页面
     */
    public static void jumpBindPhoneActivity(Context context){
        if (isCanOneClick(context)){
            Intent intent=new Intent(context, OneClickVerifyPhoneActivity.class);
            intent.putExtra("comeType","bind_newphone");
            context.startActivity(intent);
        }else {
            Intent intent=new Intent(context, BindPhoneActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转设置或修改支付密码页面
     */
    public static void jumpSetPayPwdActivity(Context context){
        if (isCanOneClick(context)){
            Intent intent=new Intent(context, OneClickVerifyPhoneActivity.class);
            intent.putExtra("comeType","verify_phone_setpaypwd");
            context.startActivity(intent);
        }else {
            Intent intent=new Intent(context, VerifySetPayPwdActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Returns true only when the config's sms_mode is 1 and getUmeng_Login_num returns "1";
     * sms_mode 1 with "0" gives false. Any exception while reading, such as a null anywhere in the
     * config chain, is printed and yields true, so the one-click screen becomes the default.
     */
    public static boolean isCanOneClick(Context context){
        try {
            if (ConfigProvider.getInstance(context).getConfig().getOther_setting().getSystem().getSms_mode() == 1
                    && "1".equals(BaseSettingUtils.getInstance().getUmeng_Login_num())){
                return true;
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
