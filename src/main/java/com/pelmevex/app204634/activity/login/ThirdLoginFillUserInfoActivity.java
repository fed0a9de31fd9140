/*
 * Registers a new account for a third-party login that has no linked account yet, and binds that
 * third-party identity in the same request. init reads the third-party type, openId and unionId
 * from the intent, pre-fills the username and gender from the third-party profile, hides the
 * rl_check and ll_tiaokuan views, and wires up the gender taps and the next button.
 * validateAndSubmit checks the username and password locally, then submitRegist sends them with
 * the third-party fields to LoginService.register. On success the account is saved as a
 * third-party account, signed in with the third-party type and refreshed, and the page closes.
 */
package com.pelmevex.app204634.activity.login;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.wedgit.WarningView;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.tondun.TDUtils;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.dialog.ProgressDialogFactory;
import network.api.LoginService;
import retrofit2.Call;

/**
 * 第三方登录的账号还没有绑定本站账号时，填写用户名、密码和性别注册新账号并绑定该第三方账号
 */
public class ThirdLoginFillUserInfoActivity extends BaseActivity {

    private EditText etUsername;
    private EditText etPassword;
    private ImageView ivMale;
    private ImageView ivFemale;
    private ImageView ivSecret;
    private WarningView warningView;
    private ProgressDialog progressDialog;
    /**
     * Gender code: 1 for male, 2 for female, 0 for the baomi option. init replaces it with the
     * third_login_gender extra.
     */
    private int gender = 2;

    /**
     * These identity fields are used by the register request and again by saveThirdAccount after
     * it succeeds.
     */
    private String thirdType;
    private String openId;
    private String unionId;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        setSlideBack();
        thirdType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        unionId = getIntent().getStringExtra("third_login_unionId");
        etUsername = findViewById(R.id.username);
        etPassword = findViewById(R.id.password);
        ivMale = findViewById(R.id.icon_regist_male);
        ivFemale = findViewById(R.id.icon_regist_female);
        ivSecret = findViewById(R.id.icon_regist_baomi_userinfo);
        warningView = findViewById(R.id.warningview);
        findViewById(R.id.rl_check).setVisibility(View.GONE);
        findViewById(R.id.ll_tiaokuan).setVisibility(View.GONE);
        // The third-party username is used first, and the nickname only when the username is
        // empty. If both are empty, the field is left as the layout has it.
        String username = getIntent().getStringExtra("third_login_username");
        if (StringUtils.isEmpty(username)) {
            username = getIntent().getStringExtra("third_login_nickname");
        }
        if (!StringUtils.isEmpty(username)) {
            etUsername.setText(username);
        }
        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setMessage("注册中...");
        View.OnClickListener genderListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any view other than the male and female icons or labels picks 0, so the baomi
                // icon and label need no branch of their own.
                if (v.getId() == R.id.icon_regist_male || v.getId() == R.id.tv_male_label) {
                    choseGender(1);
                } else if (v.getId() == R.id.icon_regist_female || v.getId() == R.id.tv_female_label) {
                    choseGender(2);
                } else {
                    choseGender(0);
                }
            }
        };
        ivMale.setOnClickListener(genderListener);
        ivFemale.setOnClickListener(genderListener);
        ivSecret.setOnClickListener(genderListener);
        findViewById(R.id.tv_male_label).setOnClickListener(genderListener);
        findViewById(R.id.tv_female_label).setOnClickListener(genderListener);
        findViewById(R.id.tv_baomi_label_userinfo).setOnClickListener(genderListener);
        // If the intent has no gender extra, this falls back to 2, the field's starting value.
        choseGender(getIntent().getIntExtra("third_login_gender", 2));
        findViewById(R.id.rl_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
    }

    @Override
    protected void setAppTheme() {

    }

    private void choseGender(int gender) {
        this.gender = gender;
        ivMale.setSelected(gender == 1);
        ivFemale.setSelected(gender == 2);
        ivSecret.setSelected(gender == 0);
    }

    /**
     * Checks stop at the first failure, in this order: username, empty password, shorter than 6,
     * longer than 16, then style. The style check rejects passwords made only of digits or only of
     * ASCII letters, so "123456" and "abcdef" fail while "abc123" passes.
     */
    private void validateAndSubmit() {
        String username = etUsername.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (StringUtils.isEmpty(username)) {
            warningView.showWarning(getResources().getString(R.string.input_username_empty));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            warningView.showWarning(getResources().getString(R.string.input_password));
            return;
        }
        if (password.length() < 6) {
            warningView.showWarning(getResources().getString(R.string.password_min));
            return;
        }
        if (password.length() > 16) {
            warningView.showWarning(getResources().getString(R.string.password_max));
            return;
        }
        if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
            warningView.showWarning(getResources().getString(R.string.password_style_msg));
            return;
        }
        submitRegist(username, password);
    }

    /**
     * The payload carries the typed username together with the third-party nickname and avatar
     * taken from the intent.
     */
    private void submitRegist(String username, final String password) {
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);
        map.put("password", Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        map.put("encode", 1);
        map.put("gender", gender);
        // The phone is read with ThirdLoginBindPhoneActivity's key, so it is null when the
        // launching intent lacks that extra.
        map.put("phone", getIntent().getStringExtra(ThirdLoginBindPhoneActivity.KEY_PHONE));
        // needBindThird is sent as 1 together with the third-party type, openId and unionId read
        // in init.
        map.put("needBindThird", 1);
        map.put("thirdPartyType", thirdType);
        map.put("openId", openId);
        map.put("unionId", unionId);
        map.put("nickname", getIntent().getStringExtra("third_login_nickname"));
        map.put("avatar", getIntent().getStringExtra("third_login_usericon"));
        // The record id is added only in the umeng flow; other flows send no such key.
        if ("umeng".equals(getIntent().getStringExtra("comeType"))) {
            map.put("umeng_record_id", getIntent().getStringExtra("umeng_record_id"));
        }
        // black_box is read from TDUtils at submit time with the application context.
        map.put("black_box", TDUtils.getBlackBox(getApplicationContext()));
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).register(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> entity) {
                UserDataEntity data = entity.getData();
                // Without user data the request counts as failed: a toast is shown and the form
                // stays open.
                if (data == null) {
                    Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The account is saved with the third-party type and ids before sign-in, the data
                // refresh and the IM lookup for the new user id. No main page is started here; the
                // page only finishes.
                AccountUtils.saveThirdAccount(data, thirdType, openId, unionId);
                AccountUtils.mobSignIn(thirdType, data.getUser_id());
                AccountUtils.updateAccountData_v5(data);
                LoginActivity.getImAccount(false, data.getUser_id());
                finish();
            }

            @Override
            public void onAfter() {
                // Dismissed in onAfter rather than in each result branch.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // The server's text for a result that is not success goes to the warning view, and
                // the form keeps its input.
                warningView.showWarning("" + entity.getText());
            }
        });
    }
}
