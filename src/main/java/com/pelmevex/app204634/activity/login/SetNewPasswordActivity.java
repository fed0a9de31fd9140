/*
 * Final password-reset step: the user enters a new password twice, and submit checks it locally
 * before sending it to LoginService.findPassword. The proof of identity comes from the launching
 * intent: a umeng_record_id when comeType is "umeng", otherwise the phone and code passed in. A
 * successful reset shows a toast asking the user to log in again and closes the page. A server
 * refusal shows its text in the warning view.
 */
package com.pelmevex.app204634.activity.login;

import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.wedgit.WarningView;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import network.api.LoginService;
import retrofit2.Call;

/**
 * 找回密码的最后一步：设置新密码。comeType 为 umeng 时凭一键验证的记录 id，否则凭手机号和短信验证码
 */
public class SetNewPasswordActivity extends BaseActivity {

    private EditText etPassword;
    private EditText etConfirmPassword;
    private WarningView warningView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_new_password);
        setSlideBack();
        ((TextView) findViewById(R.id.title)).setText("设置新密码");
        etPassword = findViewById(R.id.et_password);
        etConfirmPassword = findViewById(R.id.et_confirm_password);
        warningView = findViewById(R.id.warningview);
        // The layout's two _pay fields are hidden, so only the ordinary password pair is visible
        // on this page.
        findViewById(R.id.et_password_pay).setVisibility(View.GONE);
        findViewById(R.id.et_confirm_password_pay).setVisibility(View.GONE);
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_set_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Checks run in order: both boxes filled, both equal after trimming, then a length of 6 to 16
     * inclusive. For example, "abc12" typed twice fails with the length message, and a
     * 16-character entry passes. Each failure shows one warning and returns without sending a
     * request.
     */
    private void submit() {
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(password) || StringUtils.isEmpty(etConfirmPassword.getText().toString().trim())) {
            warningView.showWarning("请填写密码");
            return;
        }
        if (!password.equals(etConfirmPassword.getText().toString().trim())) {
            warningView.showWarning("输入密码不一致");
            return;
        }
        if (password.length() < 6 || password.length() > 16) {
            warningView.showWarning("密码输入在6位到16位之间");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // The comeType check decides which credential goes into the map; the two sets of keys are
        // never sent together.
        if ("umeng".equals(getIntent().getStringExtra("comeType"))) {
            map.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id"));
        } else {
            map.put("phone", getIntent().getStringExtra("phone"));
            map.put("code", getIntent().getStringExtra("code"));
        }
        // The password is sent Base64 encoded, with encode set to 1 beside it.
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("encode", 1);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).findPassword(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "密码设置成功，请重新登录", Toast.LENGTH_SHORT).show();
                // Closing here returns to the page beneath; nothing is stored locally on success.
                finish();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                warningView.showWarning("" + entity.getText());
            }
        });
    }
}
