/*
 * Drives the phone-binding step after a third-party sign-in. The activity reads the third-party
 * identity from its launching intent and loads app settings if they are not ready. It then asks
 * the server whether an image captcha is required, which sets state and sessKey. The user enters a
 * phone number, optionally the captcha, and requests an SMS code; SmsCodeCallback may start a
 * countdown that locks the get-code button through countDownTimer. Pressing next validates the
 * number and, after privacy consent, checks the SMS code on the server; on ret 0 it forwards the
 * phone and the identity extras to the profile-filling screen.
 */
package com.pelmevex.app204634.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.entity.login.CountryDetailEntity;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app204634.util.ActivityStack;
import com.pelmevex.app204634.util.PhoneUtil;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.PrivacyTextUtil;
import com.pelmevex.app204634.wedgit.WarningView;
import com.pelmevex.app204634.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app204634.wedgit.BindAccountDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.login.FindPwdEntity;
import com.cyrofen.base.util.NumberUtils;
import com.pelmevex.app204634.wedgit.LoadingView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.ResourceUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.api.InitApi;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.wedgit.EmptyHolderL1;

import app.dialog.ProgressDialogFactory;

import network.api.LoginService;

import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import retrofit2.Call;

/**
 * Registers itself with the app bus in init and unregisters in onDestroy, so the two onEvent
 * methods receive country choices and reset events only while the screen exists.
 */
public class ThirdLoginBindPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which verifyCode passes the checked phone account to
     * ThirdLoginFillUserInfoActivity; in national mode that account includes the dialing prefix.
     */
    public final static String KEY_PHONE = "phone";
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check)
    EditText etCheck;
    @BindView(R.id.et_check_sms)
    EditText etChecksms;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.btn_next)
    VariableStateButton btnNext;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.tv_sms_code)
    TextView tvSmsCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.tv_bind_account)
    TextView tvBindAccount;
    @BindView(R.id.country_divider)
    View countryDivider;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.v_phone_divider)
    View v_phone_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.v_sms_divider)
    View v_sms_divider;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.tv_read)
    TextView tvRead;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    /**
     * Non-null only while a countdown runs. updateGetMessageButton returns early while it is set,
     * so the text watchers cannot re-enable the get-code button mid-countdown; onFinish clears it
     * before resetting the button.
     */
    public CountDownTimer countDownTimer;
    public BindAccountDialog bindAccountDialog;
    //等待图片验证码和获取短信的请求是否结束
    public ProgressDialog sendingDialog;
    //验证手机号码接口请求结束前
    public ProgressDialog bindProgressDialog;
    //是否开启图片验证码 1是  0 否
    public int state = 0;
    /**
     * Session key returned by the captcha endpoint. It starts null, is replaced on each successful
     * captcha fetch, and is sent with every SMS-code request and every captcha refresh.
     */
    public String sessKey;
    /**
     * This field and the identity fields after it are filled from intent extras in init and passed
     * on unchanged to the next screen; a missing extra leaves its field null.
     */
    public String thirdLoginType;
    public String unionId;
    public String thirdLoginUsername;
    public String openId;
    public String nickname;
    public String gender;
    public String userIcon;
    /**
     * Toggled by the privacy checkbox. When false, validateAndNext does not block; it asks for
     * consent through ConfirmDialog before checking the SMS code.
     */
    public boolean privacyAgreed = false;

    //第三方授权页登录流程所走页面
    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind so that the @BindView fields resolve, and
        // initView relies on those fields.
        setContentView(R.layout.activity_regist_identify_phone);
        setSlideBack();
        ButterKnife.bind(this);
        // Registration is skipped if this instance is already registered, which keeps a single
        // subscription for the onEvent handlers.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        initView();
        unionId = getIntent().getStringExtra("third_login_unionId");
        LogUtils.e("ThirdLoginBindPhoneActivity", "init===>>mUnionId: " + unionId);
        thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        thirdLoginType = getIntent().getStringExtra("third_login_type");
        openId = getIntent().getStringExtra("third_login_open_id");
        nickname = getIntent().getStringExtra("third_login_nickname");
        gender = getIntent().getStringExtra("third_login_gender");
        userIcon = getIntent().getStringExtra("third_login_usericon");
        LogUtils.e("ThirdLoginBindPhoneActivity", "init===>mNickname==>" + nickname + "\nthird_login_gender===>" + gender);
        // prepareForm needs the national-mode flag and the default country from AppSettings. When
        // the session is not ready, the form waits behind the loading view until loadSettings
        // reports back. The isDone flag is not read, so the form is built whatever the result.
        if (AppSettings.getInstance().isSessionReady()) {
            prepareForm();
        } else {
            mLoadingView.showLoadingView(true);
            AppSettings.getInstance().loadSettings(new BaseSettingObserver(){
                @Override
                public void onBaseSettingReceived(boolean isDone) {
                    mLoadingView.dismissLoading();
                    prepareForm();
                }
            });
        }
       // The tip request runs independently of settings loading and may complete before or after
       // prepareForm.
       getTip(ThirdLoginBindPhoneActivity.this);
    }

    /**
     * Builds the initial form: privacy unchecked, next button unclickable, and captcha row hidden
     * until the server says otherwise. The country row is set up later in prepareForm.
     */
    public final void initView() {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        PrivacyTextUtil.INSTANCE.adjustTextSize(tvRead, tvPrivacy, tvService);
        bindAccountDialog = new BindAccountDialog(mContext);
        btnNext.setClickable(false);
        rl_check.setVisibility(View.GONE);
        // There are two separate spinners. sendingDialog covers SMS-code requests and is dismissed
        // in SmsCodeCallback.onAfter; bindProgressDialog covers the final code check in
        // verifyCode.
        sendingDialog = ProgressDialogFactory.create(mContext);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));
        bindProgressDialog = ProgressDialogFactory.create(mContext);
        bindProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        bindProgressDialog.setMessage("请求中...");
        updateGetMessageButton(STATE_ENABLED);
        rlFinish.setOnClickListener(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on each change that leaves non-digit characters in the field, but does not
                // remove them; the phone input type is applied later in setupPhoneHint.
                if (!NumberUtils.isNumeric(s.toString())) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In both captcha modes, any text in the phone field selects the resend label and
                // an empty field selects the initial label. Both keep the button clickable, and
                // neither takes effect while a countdown runs.
                if (state == 0) {
                    if (!StringUtils.isEmpty(s.toString())) {
                        updateGetMessageButton(STATE_RESEND);
                    } else {
                        updateGetMessageButton(STATE_ENABLED);
                    }
                } else {
                    if (!StringUtils.isEmpty(s.toString())) {
                        updateGetMessageButton(STATE_RESEND);
                    } else {
                        updateGetMessageButton(STATE_ENABLED);
                    }
                }
                updateButtonState();
            }
        });
        etCheck.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no captcha (state 0) the button always gets the resend label. With a
                // captcha, the label depends only on whether the phone field is empty, not on the
                // captcha text.
                if (!StringUtils.isEmpty(etPhone.getText().toString()) || state == 0) {
                    updateGetMessageButton(STATE_RESEND);
                } else {
                    updateGetMessageButton(STATE_ENABLED);
                }
                updateButtonState();
            }
        });
        etChecksms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButtonState();
            }
        });
        // Each field colours its own divider while focused and resets it on blur.
        etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_phone_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etCheck.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        etChecksms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    v_sms_divider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
    }

    /**
     * Makes the next button clickable only when both the phone and SMS-code fields are non-empty.
     * For example, phone "138" with an empty SMS code leaves it unclickable. The captcha text does
     * not affect the result.
     */
    public final void updateButtonState() {
        String phone = "";
        phone = phone + etPhone.getText().toString();
        String checkCode = etCheck.getText().toString();
        String smsCode = "";
        smsCode = smsCode + etChecksms.getText().toString();
        if (state == 0) {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(phone) && !StringUtils.isEmpty(smsCode)) {
                btnNext.setClickable(true);
            } else {
                btnNext.setClickable(false);
            }
        }
    }

    /**
     * In national mode (getOpenNational() == 1) the country row shows the default country and
     * tvPhone holds its dialing prefix, which later becomes part of the account string. The phone
     * field's maximum length comes from PhoneUtil for that prefix. Otherwise the row is hidden and
     * the length is the one PhoneUtil gives for CHINA_CODE.
     */
    public final void initCountry() {
        if (AppSettings.getInstance().getOpenNational() == 1) {
            rlCountry.setVisibility(View.VISIBLE);
            countryDivider.setVisibility(View.VISIBLE);
            tvCountryName.setText(AppSettings.getInstance().getDefaultNationalCountry());
            tvPhone.setText(AppSettings.getInstance().getDefaultNationalPrefix());
            // The country case in onClick is reachable only through this listener, which is set
            // only in national mode. A choice made there returns through
            // onEvent(CountryDetailEntity).
            tvCountryName.setOnClickListener(this);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtil.getPhoneLengthByCode(AppSettings.getInstance().getDefaultNationalPrefix()))};
            etPhone.setFilters(filters);

        } else {
            rlCountry.setVisibility(View.GONE);
            countryDivider.setVisibility(View.GONE);
            tvPhone.setText(ResourceUtils.getString(R.string.login_sms_account));
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtil.getPhoneLengthByCode(PhoneUtil.CHINA_CODE))};
            etPhone.setFilters(filters);
        }
    }

    /**
     * Counts down COUNTDOWN_SECONDS (90 s, so 90000 ms) in one-second ticks; a tick at 45300 ms
     * left shows 45. onFinish clears countDownTimer first, because updateGetMessageButton ignores
     * every call while that field is non-null.
     */
    public final void startCountDown() {
        countDownTimer = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvGetMessage.setText(millisUntilFinished / 1000 + "秒后重获");
            }

            public void onFinish() {
                countDownTimer = null;
                updateGetMessageButton(STATE_RESEND);
            }
        }.start();
    }

    /**
     * Shows the loading view. The captcha request dismisses it on success or on the other-return
     * path, and turns it into a retry view on failure. This first request sends an empty session
     * key; later ones reuse the stored sessKey.
     */
    public final void prepareForm() {
        initCountry();
        mLoadingView.showLoading();
        getAllowOpenImageVerify_v5("");

        // Runs after initCountry because, in non-national mode, it overwrites the label
        // initCountry put into tvPhone.
        setupPhoneHint();

    }

    /**
     * 直接发送短信验证码
     */
    public final void sendSmsCodeForPhone() {
        // In national mode the account is the prefix, a space, then the number: prefix "+44" and
        // number "7700900123" give "+44 7700900123". Otherwise it is the bare number.
        String account;
        if (AppSettings.getInstance().getOpenNational() == 1) {
            account = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            account = etPhone.getText().toString().trim();
        }
        // In this path the code parameter carries the SMS-code field's current text, not an image
        // code.
        String authCode = etChecksms.getText().toString();
        sendingDialog.show();
        // isGetMessage is true, so SmsCodeCallback starts the countdown whether the request
        // succeeds or fails.
        requestVerifyCode(account, authCode, true);
    }

    /**
     * 校验图片验证码，并获取短信验证码
     */
    public final void verifyImageAndSend() {
        String account;
        if (AppSettings.getInstance().getOpenNational() == 1) {
            account = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            account = etPhone.getText().toString().trim();
        }
        String authCode = etCheck.getText().toString();
        // An empty captcha shows a warning and sends nothing, leaving both dialogs closed.
        if (StringUtils.isEmpty(authCode)) {
            warningView.showWarning("请先填写图片验证码");
            return;
        }
        // Clears any previously typed SMS code before a new one is requested.
        etChecksms.setText("");
        sendingDialog.show();
        // isGetMessage is false, so SmsCodeCallback does not start a countdown in this path and
        // the get-code button stays available.
        requestVerifyCode(account, authCode, false);
    }

    /**
     * Sends the phone, the code, a fixed type of 0 and the current sessKey. The result goes to
     * SmsCodeCallback, which holds the activity only weakly.
     */
    public final void requestVerifyCode(String account, String authCode, boolean isGetMessage) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", account);
        map.put("code", authCode);
        map.put("type", 0);
        map.put("sessKey", sessKey);
        RetrofitUtils.getInstance().create(LoginService.class).sendVerifyCode(map).enqueue(new SmsCodeCallback(this, isGetMessage));
    }


    /**
     * Uses a WeakReference so that a pending request does not keep a finished activity reachable.
     * Every handler returns early if the activity has been collected.
     */
    private static class SmsCodeCallback extends QfCallback<BaseEntity<String>> {
        private WeakReference<ThirdLoginBindPhoneActivity> weakReference;
        private boolean isGetMessage;

        protected SmsCodeCallback(ThirdLoginBindPhoneActivity activity, boolean isGetMessage) {
            weakReference = new WeakReference<>(activity);
            this.isGetMessage = isGetMessage;
        }

        /**
         * For responses routed here, a new captcha is fetched under the current sessKey and the
         * typed captcha is cleared, so the user has to read the new image.
         */
        @Override
        public void onOtherRet(BaseEntity<String> data, int  otherHandleType) {
            ThirdLoginBindPhoneActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            activity.getAllowOpenImageVerify_v5(activity.sessKey);
            activity.etCheck.setText("");
        }

        @Override
        public void onFail(Call<BaseEntity<String>> call, Throwable ex, int errCode) {
            ThirdLoginBindPhoneActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }

            // Only the direct-SMS path starts the countdown on failure; the captcha path leaves
            // the button as it was.
            if (isGetMessage) {

                // 其他错误, 目前按已获取验证码处理
                activity.updateGetMessageButton(STATE_COUNTING);
            }
        }

        @Override
        public void onSuc(BaseEntity<String> data) {

            ThirdLoginBindPhoneActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // The user moves on to the profile-filling screen only after verifyCode checks the
            // SMS code.
            // Runs whether or not the return code was 0, so the countdown starts on every
            // successful response of the direct-SMS path.
            if (isGetMessage) {
                // 如果已经开启图片验证并且已经验证通过才可以正常发送短信验证码
                activity.updateGetMessageButton(STATE_COUNTING);
            }
        }

        /**
         * Dismisses the sendingDialog that both sending paths show, once the request has finished
         * either way.
         */
        @Override
        public void onAfter() {
            ThirdLoginBindPhoneActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            activity.sendingDialog.dismiss();
        }
    }

    //点击进入验证短信
    public final void validateAndNext() {
        // Builds the account the same way as the sending paths, so the checked account matches the
        // one the SMS was requested for.
        String account;
        if (AppSettings.getInstance().getOpenNational() == 1) {
            account = tvPhone.getText().toString().trim() + " " + etPhone.getText().toString().trim();
        } else {
            account = etPhone.getText().toString().trim();
        }
        String smsCode = etChecksms.getText().toString();
        // Phone validity is checked against the selected prefix in national mode, or against
        // CHINA_CODE otherwise. This check runs before the emptiness checks below.
        if (AppSettings.getInstance().getOpenNational() == 1) {
            if (!PhoneUtil.isPhoneValid(tvPhone.getText().toString().trim(), etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtil.isPhoneValid(PhoneUtil.CHINA_CODE, etPhone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        if (StringUtils.isEmpty(account)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // Without consent, ConfirmDialog runs the same verifyCode call from its callback. The
        // lambda returns null because the callback type requires a return value.
        if (privacyAgreed) {
            verifyCode(account, smsCode);
        } else {
            new ConfirmDialog(mContext).showConfirm(() -> {
                verifyCode(account, smsCode);
                return null;
            });
        }


    }

    /**
     * @param state : one of
     *              {@link com.pelmevex.app204634.activity.login.ThirdLoginBindPhoneActivity#STATE_ENABLED},
     *              {@link com.pelmevex.app204634.activity.login.ThirdLoginBindPhoneActivity#STATE_RESEND},
     *              {@link com.pelmevex.app204634.activity.login.ThirdLoginBindPhoneActivity#STATE_COUNTING}.
     */
    public final void updateGetMessageButton(int state) {
        // While a countdown is live, every state change is dropped, STATE_COUNTING included, so a
        // second response cannot start a second timer.
        if (countDownTimer != null) {
            return;
        }
        // STATE_ENABLED and STATE_RESEND set the same clickability and label. Only STATE_COUNTING
        // disables the button, shows the 90-second label and starts the timer.
        switch (state) {
            case STATE_ENABLED:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_RESEND:
                tvGetMessage.setClickable(true);
                tvGetMessage.setTextColor(Color.parseColor("#507DAF"));
                tvGetMessage.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTING:
                tvGetMessage.setClickable(false);
                tvGetMessage.setTextColor(Color.parseColor("#507daf"));
                tvGetMessage.setText(COUNTDOWN_SECONDS + "秒后重获");
                startCountDown();
                break;
        }
    }


    /**
     * Non-national mode replaces the label that initCountry set. National mode keeps the dialing
     * prefix in tvPhone, because the account string reads it back from there.
     */
    public final void setupPhoneHint() {
        boolean isMobileRegistEnable = AppSettings.getInstance().getOpenNational() == 1;
        if (!isMobileRegistEnable) {
            tvPhone.setText(getString(R.string.verify_phone));
        }
        etPhone.setHint("输入" + getString(R.string.verify_phone));
        tvSmsCode.setText("短信验证码");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Sends the account and the SMS code. Only ret 0 moves on: it stores is_logined as true in
     * shared preferences, then opens ThirdLoginFillUserInfoActivity with comeType "phone", the
     * phone and the full third-party identity, including the user icon. This activity is not
     * finished.
     */
    public final void verifyCode(final String phone, String smsCode) {
        bindProgressDialog.show();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("phone", phone);
        map.put("verifyCode", smsCode);
        RetrofitUtils.getInstance().create(LoginService.class).checkVerifyCode(map).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onOtherRet(BaseEntity<String> data, int  otherHandleType) {
                // On the other-return path, a new captcha is fetched and the typed captcha is
                // cleared, as in SmsCodeCallback.
                getAllowOpenImageVerify_v5(sessKey);
                etCheck.setText("");
            }

            // A failure has no handling of its own; onAfter still closes the spinner.
            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable ex, int errCode) {

            }

            @Override
            public void onSuc(BaseEntity<String> data) {
                if (data.getRet() == 0) {
                    //保存本地...
                    SpUtils.getInstance().putBoolean("is_logined", true);
                    Intent intent = new Intent(getIntentContext(ThirdLoginBindPhoneActivity.this), ThirdLoginFillUserInfoActivity.class);
                    intent.putExtra("comeType", "phone");
                    intent.putExtra(KEY_PHONE, phone);
                    intent.putExtra("third_login_unionId", getUnionId(ThirdLoginBindPhoneActivity.this));
                    intent.putExtra("third_login_open_id", getOpenId(ThirdLoginBindPhoneActivity.this));
                    intent.putExtra("third_login_type", getThirdLoginType(ThirdLoginBindPhoneActivity.this));
                    intent.putExtra("third_login_username", getThirdLoginUsername(ThirdLoginBindPhoneActivity.this));
                    intent.putExtra("third_login_nickname", getNickname(ThirdLoginBindPhoneActivity.this));
                    intent.putExtra("third_login_gender", getGender(ThirdLoginBindPhoneActivity.this));
                    intent.putExtra("third_login_usericon", getUserIcon(ThirdLoginBindPhoneActivity.this));
                    startActivity(intent);
                }

            }

            @Override
            public void onAfter() {
                bindProgressDialog.dismiss();
            }
        });
    }


    //第一个获取图形验证码的接口
    public void getAllowOpenImageVerify_v5(final String callbackSessKey) {
        // Requests the captcha setting for a session key. Success overwrites sessKey and state, so
        // each later SMS request uses the newest session and captcha mode.
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", callbackSessKey);
        RetrofitUtils.getInstance().create(LoginService.class).getImageVerifyCode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(final BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    sessKey = baseEntity.getData().getSessKey();
                    state = baseEntity.getData().getOpen();
                    // State 1 shows the captcha row. The captcha arrives as a data URI, and
                    // removing the JPEG prefix leaves plain Base64 for decoding into a bitmap.
                    if (state == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        String imgValue = baseEntity.getData().getCaptcha();
                        imgValue = imgValue.replace("data:image/jpeg;base64,", "");
                        byte[] bytes = Base64.decode(imgValue, Base64.DEFAULT);
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        imv_check.setImageBitmap(bitmap);
                        // Tapping the image reloads it with the session key held at the moment of
                        // the tap.
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });

                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // The loading view is dismissed only after state and the captcha row are set;
                    // an exception before this point skips the dismissal, so the loading view
                    // stays up.
                    getLoadingViewOnSuc(ThirdLoginBindPhoneActivity.this).dismissLoading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable ex, int errCode) {
                // On failure, the loading view shows an error for errCode, and its retry click
                // repeats the request with the current sessKey. That key is still null if no fetch
                // has succeeded yet.
                try {
                    if (getLoadingViewOnFail(ThirdLoginBindPhoneActivity.this) != null) {
                        getLoadingViewShowError(ThirdLoginBindPhoneActivity.this).showFailed(errCode);
                        getLoadingViewOnRetry(ThirdLoginBindPhoneActivity.this).setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> bindThirdEntity, int  otherHandleType) {
                // The other-return path only dismisses the loading view. state keeps its previous
                // value, which is 0 on the first load, so the captcha row stays hidden.
                getLoadingViewOnOther(ThirdLoginBindPhoneActivity.this).dismissLoading();
            }

            @Override
            public void onAfter() {
            }

        });
    }


    //顶部提示语接口
    public void getTip(Context context) {
        // Fetches the login tip. A non-empty tip is shown as HTML; an empty one makes the banner
        // INVISIBLE, which keeps its space in the layout.
        RetrofitUtils.getInstance().create(InitApi.class).getLoginInit().enqueue(new QfCallback<BaseEntity<FindPwdEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable ex, int errCode) {
            }

            @Override
            public void  onOtherRet(BaseEntity<FindPwdEntity> data, int otherHandleType) {
            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> findPwdEntityBaseEntity) {
                if (!TextUtils.isEmpty(findPwdEntityBaseEntity.getData().getLogin_tip())) {

                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // LinkMovementMethod replaces the scrolling method set just before. It extends
                    // ScrollingMovementMethod, so the text still scrolls and links also respond to
                    // taps.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(findPwdEntityBaseEntity.getData().getLogin_tip()));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAfter() {
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed onto ActivityStack here and removed in onDestroy, so the stack holds this screen
        // only while it exists.
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Unregisters from the bus and cancels a running countdown so that its ticks no longer touch
     * the views of a destroyed screen.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        ActivityStack.getInstance().remove(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Receives the country chosen in SelectCountryActivity and updates the country name, the
     * prefix and the maximum length. If PhoneUtil gives 11 for the new prefix, further input stops
     * at 11 characters; text already in the field is not cut by the new filter.
     */
    public void onEvent(CountryDetailEntity info) {
        if (info != null) {
            tvCountryName.setText(info.getCountry());
            String code = info.getMobile_prefix();
            tvPhone.setText(code);
            InputFilter[] filters = {new InputFilter.LengthFilter(PhoneUtil.getPhoneLengthByCode(code))};
            etPhone.setFilters(filters);
        }
    }


    /**
     * Bound by ButterKnife for the listed IDs. rl_finish also gets an explicit listener, and
     * tv_country_name has only the explicit one from initCountry.
     */
    @OnClick({R.id.rl_finish, R.id.btn_next, R.id.tv_bind_account, R.id.tv_get_message, R.id.tv_service, R.id.tv_privacy,
            R.id.iv_select_privacy_login})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_country_name:
                Intent i = new Intent(ThirdLoginBindPhoneActivity.this, SelectCountryActivity.class);
                startActivity(i);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                //跳转填写个人信息页面
                validateAndNext();
                break;
            case R.id.tv_get_message:
                // The get-code button needs a phone number first. With the captcha on (state 1) it
                // also needs the captcha text before verifyImageAndSend runs; with the captcha off
                // it sends the SMS directly.
                if (StringUtils.isEmpty(etPhone.getText().toString())) {
                    Toast.makeText(mContext, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (state == 1) {
                    if (StringUtils.isEmpty(etCheck.getText().toString())) {
                        Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    } else {
                        verifyImageAndSend();
                    }
                } else if (state == 0) {
                    sendSmsCodeForPhone();
                }
                break;
            case R.id.tv_bind_account:
                // Passes the third-party identity to BindAccountActivity; the user icon is not
                // among these extras.
                Intent intent = new Intent(mContext, BindAccountActivity.class);
                intent.putExtra("third_login_username", thirdLoginUsername);
                intent.putExtra("third_login_unionId", unionId);
                intent.putExtra("third_login_open_id", openId);
                intent.putExtra("third_login_type", thirdLoginType);
                intent.putExtra("third_login_nickname", nickname);
                intent.putExtra("third_login_gender", gender);
                mContext.startActivity(intent);
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;
            case R.id.iv_select_privacy_login:
                // Flips consent and swaps the checkbox image to match; the value is read only when
                // next is pressed.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    privacyAgreed = true;
                    iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
        }
    }

    /**
     * When this bus event arrives, both typed codes are cleared and a new captcha is fetched under
     * the current session.
     */
    public void onEvent(EmptyHolderL1 event) {
        getAllowOpenImageVerify_v5(sessKey);
        etCheck.setText("");
        etChecksms.setText("");
    }

    public final static int PHONE_LENGTH = 11;
    /**
     * Countdown length in seconds. startCountDown multiplies it by 1000 to get milliseconds, and
     * STATE_COUNTING shows it as the first label before the first tick.
     */
    public final static int COUNTDOWN_SECONDS = 90;
    /**
     * STATE_ENABLED and the two constants after it are the argument values accepted by
     * updateGetMessageButton; any other value changes nothing.
     */
    public final static int STATE_ENABLED = 1;
    public final static int STATE_RESEND = 2;        //重新获取验证码
    public final static int STATE_COUNTING = 3;      //90秒倒计时..

    /**
     * These static helpers read or call members of a given instance. verifyCode and the captcha
     * callback go through them instead of touching the fields directly.
     */
    public static Context getToastContext(ThirdLoginBindPhoneActivity activity) {
        return activity.mContext;
    }

    public static Context getIntentContext(ThirdLoginBindPhoneActivity activity) {
        return activity.mContext;
    }

    public static LoadingView getLoadingViewOnSetting(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static void callPrepareForm(ThirdLoginBindPhoneActivity activity) {
        activity.prepareForm();
    }

    public static void callSetGetMessageState(ThirdLoginBindPhoneActivity activity, int state) {
        activity.updateGetMessageButton(state);
    }

    /**
     * Every getLoadingView variant returns the same mLoadingView field, so the success, failure
     * and retry paths all act on one view.
     */
    public static LoadingView getLoadingViewOnSuc(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnOther(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnFail(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewShowError(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }

    public static LoadingView getLoadingViewOnRetry(ThirdLoginBindPhoneActivity activity) {
        return activity.mLoadingView;
    }


    /**
     * Starts the server check directly, skipping the validity, emptiness and privacy checks that
     * validateAndNext performs first.
     */
    public static void callVerifyCode(ThirdLoginBindPhoneActivity activity, String account, String smsCode) {
        activity.verifyCode(account, smsCode);
    }

    public static ProgressDialog getSendingDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.sendingDialog;
    }

    public static String getSessKey(ThirdLoginBindPhoneActivity activity) {
        return activity.sessKey;
    }

    public static String getUserIcon(ThirdLoginBindPhoneActivity activity) {
        return activity.userIcon;
    }

    public static BindAccountDialog getBindAccountDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.bindAccountDialog;
    }

    public static String getUnionId(ThirdLoginBindPhoneActivity activity) {
        return activity.unionId;
    }

    public static String getThirdLoginUsername(ThirdLoginBindPhoneActivity activity) {
        return activity.thirdLoginUsername;
    }

    public static String getOpenId(ThirdLoginBindPhoneActivity activity) {
        return activity.openId;
    }

    public static String getNickname(ThirdLoginBindPhoneActivity activity) {
        return activity.nickname;
    }

    public static String getGender(ThirdLoginBindPhoneActivity activity) {
        return activity.gender;
    }

    public static ProgressDialog getBindProgressDialog(ThirdLoginBindPhoneActivity activity) {
        return activity.bindProgressDialog;
    }

    public static String getThirdLoginType(ThirdLoginBindPhoneActivity activity) {
        return activity.thirdLoginType;
    }

    public static void callUpdateButtonState(ThirdLoginBindPhoneActivity activity) {
        activity.updateButtonState();
    }

    /**
     * Storing a non-null timer here makes updateGetMessageButton ignore calls until the field is
     * cleared. This call does not start the timer.
     */
    public static void setCountDownTimer(ThirdLoginBindPhoneActivity activity, CountDownTimer countDownTimer) {
        activity.countDownTimer = countDownTimer;
    }

    /**
     * Changes the captcha mode without changing rl_check visibility, so the row can disagree with
     * the mode until the next captcha fetch.
     */
    public static void setState(ThirdLoginBindPhoneActivity activity, int state) {
        activity.state = state;
    }

    public static int getState(ThirdLoginBindPhoneActivity activity) {
        return activity.state;
    }

    /**
     * The next SMS-code request and the next captcha refresh send this key.
     */
    public static void setSessKey(ThirdLoginBindPhoneActivity activity, String sessKey) {
        activity.sessKey = sessKey;
    }


}
