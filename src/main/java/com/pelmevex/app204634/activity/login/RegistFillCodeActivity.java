/*
 * Second registration step: the user types the SMS code sent to the phone, and a code the server
 * accepts leads to RegistUserInfoActivity. init starts a 90-second resend countdown at once
 * because the previous page already sent a code. The resend button stays unclickable while the
 * countdown runs or a send request is in flight. The activity registers on the application bus in
 * init and unregisters in onDestroy, and a CodeOvertimeEvent clears the input and allows resending
 * early. countDownTimer is shared by startCountDown, onEvent and onDestroy, and is null once a
 * countdown has ended or been reset.
 */
package com.pelmevex.app204634.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.event.CodeOvertimeEvent;
import com.pelmevex.app204634.wedgit.WarningView;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import network.api.LoginService;
import retrofit2.Call;

/**
 * 注册第二步：填写发到手机上的短信验证码，校验通过后去填写用户信息
 */
public class RegistFillCodeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 注册的短信验证码类型
     */
    public static final int CODE_TYPE_REGIST = 0;

    /**
     * Number from the regist_phone extra, used both when sending and when checking codes.
     */
    private String phone;
    private EditText etCode;
    private Button btnCode;
    private WarningView warningView;
    private CountDownTimer countDownTimer;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_code);
        setSlideBack();
        MyApplication.getBus().register(this);
        phone = getIntent().getStringExtra("regist_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 " + phone);
        etCode = findViewById(R.id.et_code);
        btnCode = findViewById(R.id.btn_code);
        warningView = findViewById(R.id.warningview);
        btnCode.setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        findViewById(R.id.rl_finish).setOnClickListener(this);
        // 上一页已发送过验证码
        startCountDown();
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
            case R.id.btn_code:
                sendCode();
                break;
            case R.id.btn_next:
                String code = etCode.getText().toString().trim();
                if (StringUtils.isEmpty(code)) {
                    warningView.showWarning("请填写验证码");
                    return;
                }
                checkCode(code);
                break;
            default:
                break;
        }
    }

    /**
     * The button is disabled before the request so repeated taps can't send several codes. Failure
     * and other results re-enable it; on success the countdown keeps it disabled.
     */
    private void sendCode() {
        btnCode.setClickable(false);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", "");
        map.put("type", CODE_TYPE_REGIST);
        map.put("sessKey", "");
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).sendVerifyCode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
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
        btnCode.setClickable(false);
        // Runs 90 000 ms in total and ticks every 1 000 ms. The label shows whole seconds left by
        // integer division, so 89 400 ms remaining reads as 89.
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnCode.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared so that onEvent and onDestroy don't cancel a timer that has already
                // ended.
                countDownTimer = null;
                btnCode.setClickable(true);
                btnCode.setText(R.string.get_sms_code_with_space);
            }
        };
        countDownTimer.start();
    }

    private void checkCode(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", CODE_TYPE_REGIST);
        RetrofitUtils.getInstance().creatBaseApi(LoginService.class).checkVerifyCode(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // This page is not finished, so backing out of the user-info page returns here
                // with the code still filled in.
                Intent intent = new Intent(mContext, RegistUserInfoActivity.class);
                intent.putExtra("regist_key_phone_number", phone);
                intent.putExtra("canStPrivacy", true);
                startActivity(intent);
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // Shows the server's text in the warning view and keeps the entered code so the
                // user can correct it.
                warningView.showWarning("" + entity.getText());
            }
        });
    }

    /**
     * 验证码已失效：清空后重新获取
     */
    public void onEvent(CodeOvertimeEvent event) {
        // The input is emptied, and any running countdown is cancelled so no later tick overwrites
        // the reset label below.
        etCode.setText("");
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        btnCode.setClickable(true);
        btnCode.setText(R.string.get_sms_code_with_space);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so its ticks stop touching views after destroy. Unregistering
        // stops bus events from reaching this activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        MyApplication.getBus().unregister(this);
    }
}
