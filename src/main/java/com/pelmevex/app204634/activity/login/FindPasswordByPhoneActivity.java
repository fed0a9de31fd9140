/*
 * Drives password recovery by phone. The user enters a number, optionally picks a country,
 * requests an SMS code and submits it for checking. Both server calls build the phone string
 * through getPhone, so the code is requested and checked for the same prefixed number. The code
 * button stays unclickable from the send request until a 90-second countdown ends or the request
 * fails. A country selection arrives as a bus event that fills the name and prefix views. A
 * successful check passes the phone and code on to SetNewPasswordActivity.
 */
package com.pelmevex.app204634.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.login.CountryDetailEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import app.setting.AppSettings;
import network.api.LoginService;
import retrofit2.Call;

/**
 * 通过手机号找回密码：手机号收短信验证码，校验通过后去设置新密码
 */
public class FindPasswordByPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 找回密码的短信验证码类型
     */
    public static final int CODE_TYPE_FIND_PASSWORD = 3;

    private TextView tvCountryName;
    private TextView tvPhonePrefix;
    private EditText etPhone;
    private EditText etCode;
    private Button btnCode;
    /**
     * Non-null only while a countdown runs: onFinish nulls it and onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password_by_phone);
        setSlideBack();
        // Registration lets onEvent receive CountryDetailEntity posts; onDestroy undoes it.
        MyApplication.getBus().register(this);
        tvCountryName = findViewById(R.id.tv_country_name);
        tvPhonePrefix = findViewById(R.id.tv_phone);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btnCode = findViewById(R.id.btn_code);
        // With international numbers off, both views are hidden, which also makes getPhone return
        // the bare number.
        if (AppSettings.getInstance().getOpenNational() > 0) {
            tvCountryName.setOnClickListener(this);
        } else {
            tvCountryName.setVisibility(View.GONE);
            tvPhonePrefix.setVisibility(View.GONE);
        }
        btnCode.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.rl_finish).setOnClickListener(this);
    }

    @Override
    protected void setAppTheme() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.tv_country_name:
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
            case R.id.btn_code:
                // Only emptiness after trimming is checked here; the number format is not checked.
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendCode();
                break;
            case R.id.btn_next:
                if (StringUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(mContext, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (StringUtils.isEmpty(etCode.getText().toString().trim())) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                checkCode();
                break;
            default:
                break;
        }
    }

    /**
     * 开启国际手机号时为"前缀 号码"，如"+86 13800000000"
     */
    private String getPhone() {
        String phone = etPhone.getText().toString().trim();
        // The prefix is used only when its view is visible and non-empty, so a hidden or unset
        // prefix yields just the trimmed number.
        if (tvPhonePrefix.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(tvPhonePrefix.getText().toString())) {
            return tvPhonePrefix.getText().toString() + " " + phone;
        }
        return phone;
    }

    private void sendCode() {
        // Disabled before the request so repeated taps cannot send another code. The failure
        // callbacks re-enable it, and on success the countdown does.
        btnCode.setClickable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", getPhone());
        map.put("code", "");
        map.put("type", CODE_TYPE_FIND_PASSWORD);
        map.put("sessKey", "");
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).sendVerifyCode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                startCountDown();
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                btnCode.setClickable(true);
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                btnCode.setClickable(true);
            }
        });
    }

    private void startCountDown() {
        // Runs 90 seconds in one-second steps. The label shows whole seconds left, because integer
        // division drops the remainder: 45500 ms shows 45S.
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Nulled so onDestroy skips cancelling a timer that has already finished.
                countDownTimer = null;
                btnCode.setClickable(true);
                btnCode.setText(R.string.get_sms_code_with_space);
            }
        };
        countDownTimer.start();
    }

    private void checkCode() {
        // Phone and code are captured once, so the success callback forwards exactly what was
        // checked even if the fields change while the request is pending.
        final String phone = getPhone();
        final String code = etCode.getText().toString().trim();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", CODE_TYPE_FIND_PASSWORD);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).checkVerifyCode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                Intent intent = new Intent(mContext, SetNewPasswordActivity.class);
                intent.putExtra("comeType", "phone");
                intent.putExtra("phone", phone);
                intent.putExtra("code", code);
                startActivity(intent);
                // Closing this page means going back from the new-password page does not return
                // here.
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

            }
        });
    }

    public void onEvent(CountryDetailEntity event) {
        // A null event is ignored. Otherwise the new prefix text changes what getPhone sends.
        if (event != null) {
            tvCountryName.setText(event.getCountry());
            tvPhonePrefix.setText(event.getMobile_prefix());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelled so no tick updates the button after the page is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MyApplication.getBus().unregister(this);
    }
}
