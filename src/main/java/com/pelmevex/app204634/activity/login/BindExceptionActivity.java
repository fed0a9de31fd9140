/*
 * Lets the user move a phone number or third-party login that is already tied to another account
 * onto the current one. init reads a BindInfoEntity from the intent and picks the mode by whether
 * it carries a third-party type. It then shows the matching prompt, and the confirm button sends
 * that mode's request. Both requests share BindCallback, which shows the server text only on a
 * non-success ret. On success the phone path also updates the stored user and posts BindPhoneEvent
 * before closing.
 */
package com.pelmevex.app204634.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app204634.event.BindPhoneEvent;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.HashMap;
import java.util.Map;

import network.api.LoginService;
import retrofit2.Call;

/**
 * 手机号或第三方账号已绑定其他账号时打开：可解除原账号的绑定，改绑到当前账号
 */
public class BindExceptionActivity extends BaseActivity {

    /**
     * Set once in init from the "beanData" extra. Every method that runs after init assumes it is
     * non-null.
     */
    private BindInfoEntity bindInfo;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The initializer also calls setContentView, so the findViewById calls below depend on it
        // running first.
        new BindExceptionActivityBindingInitializer(this).invoke();
        setSlideBack();
        bindInfo = (BindInfoEntity) getIntent().getSerializableExtra("beanData");
        // Without the extra there is nothing to rebind, so the page closes before any view is
        // touched.
        if (bindInfo == null) {
            finish();
            return;
        }
        TextView tvContent = findViewById(R.id.tv_content);
        if (isThirdParty()) {
            tvContent.setText("该第三方账号已绑定其他账号（ID：" + bindInfo.getUser_id() + "），是否解除原绑定并绑定到当前账号？");
        } else {
            tvContent.setText("手机号" + bindInfo.getPhone() + "已绑定其他账号（ID：" + bindInfo.getUser_id() + "），是否解除原绑定并绑定到当前账号？");
        }
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isThirdParty()) {
                    rebindThirdParty();
                } else {
                    rebindPhone();
                }
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    private boolean isThirdParty() {
        // A null or empty third-party type means the phone flow.
        return !TextUtils.isEmpty(bindInfo.getThirdPartyType());
    }

    private void rebindThirdParty() {
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", bindInfo.getThirdPartyType());
        params.put("openId", bindInfo.getOpenId());
        params.put("unionId", bindInfo.getUnionId());
        params.put("nickname", bindInfo.getNickname());
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).changePlatformUnbindUser(params).enqueue(new BindCallback() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    private void rebindPhone() {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", bindInfo.getPhone());
        params.put("code", bindInfo.getPhone_code());
        params.put("type", bindInfo.getBindType());
        params.put("umeng_record_id", bindInfo.getUmeng_record_id());
        // Country and dialling prefix are sent only when the international switch is on.
        if (bindInfo.isOpen_national()) {
            params.put("country", bindInfo.getCountry());
            params.put("intelcode", bindInfo.getPhonePrefix());
        }
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).changeMobile(params).enqueue(new BindCallback() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The local user record takes the new phone. Country and prefix become empty
                // strings when international numbers are off, so earlier values are not kept.
                UserDataEntity user = UserDataUtils.getInstance().getUserDataEntity();
                if (user != null) {
                    user.setPhone(bindInfo.getPhone());
                    user.setCountry(bindInfo.isOpen_national() ? bindInfo.getCountry() : "");
                    user.setIntelcode(bindInfo.isOpen_national() ? bindInfo.getPhonePrefix() : "");
                    DbUtil.getUserDataEntityHelper().saveOrUpdate(user);
                }
                // Posted after the local save.
                MyApplication.getBus().post(new BindPhoneEvent());
                Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Shared callback: failures are silent and onAfter does nothing, so each request only supplies
     * onSuc.
     */
    private abstract class BindCallback extends QfCallback<BaseEntity<String>> {

        @Override
        public void onAfter() {

        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

        }

        @Override
        public void onOtherRet(BaseEntity<String> entity, int ret) {
            // The "" + concatenation prints "null" instead of throwing when the text is null.
            Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
        }
    }
}
