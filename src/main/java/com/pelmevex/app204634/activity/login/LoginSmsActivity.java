/*
 * Runs the phone-and-SMS-code sign-in screen. init picks a layout from the configured login style,
 * binds the views, registers on the app bus and asks AppSettings to load; onBaseSettingReceived
 * then sets up the country prefix row and asks the server whether an image captcha is required,
 * which sets verifyMode and sessKey. Tapping the get-code link checks the number (and the image
 * code when verifyMode is 1), sends it with sessKey, and on ret 0 starts a 90-second countdown
 * that locks the link. Submitting checks the input again, may ask for privacy consent through a
 * dialog, and posts phone and code. On success it stores the user data, logging out any existing
 * session first, clears ActivityStack and closes the screen.
 */
package com.pelmevex.app204634.activity.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.login.CountryDetailEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.WebviewLoginEvent;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.util.PhoneUtil;
import com.pelmevex.app204634.util.ThirdPartyLogin;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.PrivacyTextUtil;
import com.pelmevex.app204634.util.ActivityStack;
import com.pelmevex.app204634.wedgit.WarningView;
import com.pelmevex.app204634.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import network.api.LoginService;

import app.dialog.ProgressDialogFactory;

import tracking.TrackerRegistry;

import com.miterix.dbhelper.utils.UserDataUtils;

import app.setting.AppSettings;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import retrofit2.Call;

public class LoginSmsActivity extends BaseActivity implements View.OnClickListener, BaseSettingObserver {

    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;

    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_service)
    TextView tvService;

    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;

    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Set to this in init and used for toasts, drawables and colors in the listeners below.
     */
    private Context context;
    @BindView(R.id.tv_get_message)
    TextView tv_get_message;
    @BindView(R.id.tv_regist_login)
    TextView registTv;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.warningview)
    WarningView warningView;

    @BindView(R.id.giv_bg)
    ImageView givBg;
    //获取验证码倒计时
    private CountDownTimer verification_countdown;

    @BindView(R.id.et_check_sms)
    EditText et_check_sms;
    @BindView(R.id.rl_check_sms)
    RelativeLayout rlCheckSms;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.rl_country)
    RelativeLayout rl_country;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.tv_password_login)
    TextView tv_password_login;

    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    private Activity activity;
    private ProgressDialog sendingDialog;
    private ProgressDialog loginDialog;
    /**
     * 0 means no image captcha. It is overwritten by the server's open value in
     * isAllowOpenImageVerify_v5. When it is 1, requestSmsCode and onClick demand et_check text and
     * updateSubmitButton needs all three fields.
     */
    private int verifyMode = 0;
    /**
     * Key returned with each captcha. It goes out with the SMS request and with captcha refreshes,
     * so the server can pair the typed image code with its image. It starts empty, and the first
     * captcha request sends an empty key.
     */
    private String sessKey = "";
    /**
     * A style of "1" selects the no-background layout with underline views and blue link colors;
     * any other value selects the default layout with white-tinted icons. It falls back to "2"
     * when reading the config throws.
     */
    String loginStyle = "2";

    /**
     * Arguments to setGetCodeState: NORMAL when the phone field is empty, RESET when it has text
     * or the countdown ends, COUNTING after the server accepts a code request.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_RESET = 2;
    public static final int STATE_COUNTING = 3;
    /**
     * Countdown length in seconds, multiplied by 1000 for CountDownTimer; the initial label in
     * setGetCodeState spells out 90 on its own.
     */
    public static final int COUNTDOWN_SECONDS = 90;

    /**
     * Only read in onResume and onDestroy, where a non-null value has its progress display
     * dismissed.
     */
    private ThirdPartyLogin presenter;

    //新样式做eidt点击出现下划线
    private View phoneLayout,smsCodeLayout,codeImageLayout;

    /**
     * Read from the intent with a default of true. When true, the privacy checkbox shows and
     * submitLogin requires consent or a confirmation. It stays false if init finds no intent.
     */
    private boolean canStPrivacy=false;

    /**
     * 用户是否选择了隐私协议
     */
    private boolean privacyChecked = false;

    /**
     * The layout must be chosen before ButterKnife.bind, because the bound views come from
     * whichever layout was set. Only style "1" has the underline views that are looked up right
     * after. Any exception on the config chain, including a null along it, lands in the catch and
     * gives the default layout.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if(login!=null){
                loginStyle = login.getStyle();
                // A null style throws here, and the catch sets the default layout, because no
                // layout has been set yet at this point.
                if(loginStyle.equals("1")){
                    setContentView(R.layout.activity_sms_login_nobg);
                    phoneLayout = findViewById(R.id.v_edit_num);
                    codeImageLayout = findViewById(R.id.v_edit_codeIv);
                    smsCodeLayout = findViewById(R.id.v_edit_codeSms);
                }else{
                    setContentView(R.layout.activity_sms_login);
                }
            }else{
                setContentView(R.layout.activity_sms_login);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginStyle = "2";
            setContentView(R.layout.activity_sms_login);
        }
        // Binding follows setContentView. Registering on the bus lets the onEvent methods receive
        // country picks and login events; onDestroy unregisters to match.
        ButterKnife.bind(this);
        MyApplication.getBus().register(this);
        setSlideBack();
        activity = this;
        context = this;

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // The icon starts unselected to match privacyChecked being false; the default style tints
        // it white for its dark background.
        if("1".equals(loginStyle)){
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        }else{
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
        }
        // A "phone" extra prefills the number. It is set before setListener adds the watchers, so
        // no get-code state change or button check fires for it.
        if(getIntent()!=null){
            String  phone = getIntent().getStringExtra("phone");
            if(!StringUtils.isEmpty(phone)){
                et_phone.setText(phone);
            }
            canStPrivacy = getIntent().getBooleanExtra("canStPrivacy", true);

            // With consent required, the description text is set and the checkbox shown; otherwise
            // only the checkbox is hidden, and submitLogin skips the consent step.
            if (canStPrivacy) {
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_privacy.setVisibility(View.GONE);
            }
        }
        PrivacyTextUtil.INSTANCE.adjustTextSize(this.tvDescPrivacy, this.tvService, this.tvPrivacy);
        // Listeners first, then initProgressDialogs, which forces the link to NORMAL and the login
        // button unclickable whatever was prefilled.
        setListener();
        initProgressDialogs();
        // The loading view stays up until the captcha request's onAfter dismisses it, or until a
        // settings failure replaces it with the retry view.
        mLoadingView.showLoading(false);
        com.pelmevex.app204634.util.LoginBackgroundUtil.loadLoginBackground(givBg);
        // The result arrives in onBaseSettingReceived; the country row and the captcha check wait
        // for it.
        AppSettings.getInstance().loadSettings(this);
    }


    private void initCountryView() {
        // Only a value of 1 counts as open. The phone length limit then follows PhoneUtil for the
        // default prefix, and onEvent updates it when the prefix changes. When closed, the
        // input is capped at 11 digits.
        if (AppSettings.getInstance().getOpenNational() == 1) { //打开了国家区号
            rl_country.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getDefaultNationalCountry());
            tv_phone.setText(AppSettings.getInstance().getDefaultNationalPrefix());
            rl_country.setOnClickListener(this);
            // With the country row visible, the login button gets a 25dp top margin and the title
            // a 35dp top margin, converted through DensityUtil.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_login.getLayoutParams();
            layoutParams.setMargins(0, DensityUtil.dp2px(this, 25), 0, 0);
            btn_login.setLayoutParams(layoutParams);
            InputFilter[] filters = {
                    new InputFilter.LengthFilter(PhoneUtil.getPhoneLengthByCode(AppSettings.getInstance().getDefaultNationalPrefix()))
            };
            et_phone.setFilters(filters);
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
            layoutParams1.setMargins(0, DensityUtil.dp2px(this, 35), 0, 0);
            tvTitle.setLayoutParams(layoutParams1);
        } else {
            rl_country.setVisibility(View.GONE);
            // Style "1" reuses tv_phone as a plain label reading "手机号" when there is no prefix to
            // show; other styles hide it.
            if (loginStyle.equals("1")) {
                tv_phone.setVisibility(View.VISIBLE);
                tv_phone.setText("手机号");
            } else {
                tv_phone.setVisibility(View.GONE);
            }
            InputFilter[] filters = {
                    new InputFilter.LengthFilter(11)
            };
            et_phone.setFilters(filters);
        }
    }

    /**
     * Ticks every second for 90 s. At 42,500 ms left, integer division gives the label "42秒后重获".
     * onFinish nulls the timer before calling setGetCodeState, because that method ignores every
     * state while a timer exists.
     */
    private void startCountDown() {
            verification_countdown = new CountDownTimer(COUNTDOWN_SECONDS * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_get_message.setText(("" + millisUntilFinished / 1000) + "秒后重获");
                }

                @Override
                public void onFinish() {
                    verification_countdown = null;
                    setGetCodeState(STATE_RESET);
                }
            };
            verification_countdown.start();
    }

    //提交
    private void submitLogin() {
        // With country codes on, phone holds the shown prefix and phoneWithPrefix joins prefix and
        // number with a space, so prefix P and number N give "P N". Otherwise phone is empty and
        // only the number is used.
        final String phone ;
        final String phoneWithPrefix;
        if (AppSettings.getInstance().getOpenNational() == 1) {
            phone = tv_phone.getText().toString().trim();
            phoneWithPrefix = phone + " " + et_phone.getText().toString().trim();
        } else {
            phone = "";
            phoneWithPrefix = et_phone.getText().toString().trim();
        }
        // Validity is checked against the shown prefix, or PhoneUtil.CHINA_CODE when country codes
        // are off; a failure shows the warning view and stops.
        if (AppSettings.getInstance().getOpenNational() == 1) {
            if (!PhoneUtil.isPhoneValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            if (!PhoneUtil.isPhoneValid(PhoneUtil.CHINA_CODE, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }
        final String code = et_check_sms.getText().toString();
        if (StringUtils.isEmpty(phoneWithPrefix)) {
            warningView.showWarning("手机号不能为空！");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            warningView.showWarning("验证码不能为空！");
            return;
        }
        // A true result from checkSmsFull stops the submission quietly; it receives the combined
        // phone string.
        if(AccountUtils.checkSmsFull(context,phoneWithPrefix)){
            return;
        }
        // Without consent, the same login path runs only from the dialog's confirm callback.
        // Confirming does not set privacyChecked, so the next submission asks again.
        if(canStPrivacy && !privacyChecked){
            ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
            confirmDialog.showConfirm(new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    // Inputs are disabled and the login dialog shown before the request;
                    // loginBySms re-enables them on failure or on a non-zero ret.
                    setInputsEnabled(false);
                    loginDialog.show();
                    String country = tv_country.getText().toString();
                    loginBySms(phoneWithPrefix, code, phone,country);
                    return null;
                }
            });
        }else{
            setInputsEnabled(false);
            loginDialog.show();
            loginBySms(phoneWithPrefix, code, phone,tv_country.getText().toString());
        }
    }

    //请求发送短信验证码
    private void verifySmsCode(final String phone, String verifyCode) {
        // Sends the request that delivers an SMS code: phone (combined form when country codes are
        // on), the image code (null when verifyMode is 0), a fixed type of 2 and the current
        // sessKey.
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", verifyCode);
        map.put("type", 2);
        map.put("sessKey", sessKey);

        RetrofitUtils.getInstance().create(LoginService.class).sendVerifyCode(map).enqueue(new QfCallback<BaseEntity<String>>() {

            @Override
            public void onFail(Call<BaseEntity<String>> retrofitCallback, Throwable error, int errorType) {

            }

            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                try {
                    // Only ret 0 starts the countdown. A repeat COUNTING call is ignored while a
                    // timer is already running.
                    if (baseEntity.getRet() == 0) {
                        setGetCodeState(STATE_COUNTING);
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                // A ret of 709 opens registration and passes the typed number along. Any other
                // non-zero ret refreshes the captcha under the same sessKey when it is on, and
                // clears the image-code field so a fresh code must be typed.
                if (ret == 709) {
                    gotoRegist(true);
                } else {
                    if (verifyMode == 1) {
                        isAllowOpenImageVerify_v5(sessKey);
                    }
                    et_check.setText("");
                }
            }

            @Override
            public void onAfter() {
                // Closes the sending dialog opened in requestSmsCode whatever the outcome, guarded
                // in case it is already gone.
                if (sendingDialog != null && sendingDialog.isShowing()) {
                    sendingDialog.dismiss();
                }
            }
        });

    }

    //请求验证码
    private void requestSmsCode() {
        // Builds the phone string the same way submitLogin builds phoneWithPrefix, and runs the
        // same validity check before anything is sent.
        String phone;
        String verifyCode = null;
        if (AppSettings.getInstance().getOpenNational() == 1) {
            phone = tv_phone.getText().toString().trim() + " " + et_phone.getText().toString().trim();
            if (!PhoneUtil.isPhoneValid(tv_phone.getText().toString().trim(), et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        } else {
            phone = et_phone.getText().toString().trim();
            if (!PhoneUtil.isPhoneValid(PhoneUtil.CHINA_CODE, et_phone.getText().toString())) {
                warningView.showWarning(getResources().getString(R.string.mobile_num_no_full));
                return;
            }
        }

        // The image code is required and sent only when verifyMode is 1; otherwise verifyCode
        // stays null and goes into the map as null.
        if (verifyMode == 1) {
            verifyCode = et_check.getText().toString();
            if (StringUtils.isEmpty(verifyCode)) {
                warningView.showWarning(getResources().getString(R.string.check_verify_code));
                return;
            }
        }

        sendingDialog.show();
        // Clears any earlier SMS code, so the next submission has to use the code from this
        // request.
        et_check_sms.setText("");
        verifySmsCode(phone, verifyCode);
    }

    //跳转注册
    private void gotoRegist(boolean hasNum) {
        // OpenPhoneReg 1 or 2 leads to a phone registration flow, using the one-click screen when
        // ForgetPassWordUtils.isCanOneClick allows it. Any other value opens the user-info
        // registration screen with canStPrivacy set. hasNum forwards the typed number only in the
        // phone flows.
        if (AppSettings.getInstance().getOpenPhoneReg() == 1 || AppSettings.getInstance().getOpenPhoneReg() == 2) {
            Intent intent;
            if(ForgetPassWordUtils.isCanOneClick(activity)){
                intent = new Intent(activity, OneClickRegisterActivity.class);
            }else{
                intent = new Intent(activity, RegistIdentifyPhoneActivity.class);
            }
            if (hasNum) {
                intent.putExtra("phone", et_phone.getText().toString());
            }
            startActivity(intent);
        } else {
            startActivity(new Intent(context, RegistUserInfoActivity.class).putExtra("canStPrivacy", true));
        }
    }


    private void initProgressDialogs() {
        // The login button starts unclickable; updateSubmitButton turns it on once the required
        // fields are filled. The closing setGetCodeState call sets the link's starting color and
        // text.
        btn_login.setClickable(false);
        sendingDialog = ProgressDialogFactory.create(this);
        sendingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        sendingDialog.setMessage(getString(R.string.sending));

        loginDialog = ProgressDialogFactory.create(this);
        loginDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginDialog.setMessage("正在登录");

        setGetCodeState(STATE_NORMAL);
    }

    //验证码登录
    private void loginBySms(final String phone, String verifyCode, final String phoneCode,final String country) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);

        RetrofitUtils.getInstance().create(LoginService.class).verifyCodeLogin(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> retrofitCallback, Throwable error, int errorType) {
                // On a transport failure, the inputs come back and the dialog closes, so the user
                // can retry.
                setInputsEnabled(true);
                loginDialog.dismiss();
            }

            @Override
            public void onSuc(final BaseEntity<UserDataEntity> baseEntity) {
                // Success handling waits 1000 ms on the button's handler. The login dialog stays
                // up meanwhile and is dismissed at the end of each branch; non-zero rets go to
                // onOtherRet.
                if ((baseEntity.getRet() == 0)) {
                    btn_login.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            final UserDataEntity data = baseEntity.getData();
                            // Country and intelcode come from this screen, not from the server
                            // response, and are reset to empty strings when country codes are off.
                            if(AppSettings.getInstance().getOpenNational()==1){
                                data.setCountry(""+country);
                                data.setIntelcode(""+phoneCode);
                            }else{
                                data.setCountry("");
                                data.setIntelcode("");
                            }
                            UmengAnalyticsUtils.uploadLoginEvent(context, data,"phone");
                            TrackerRegistry.getTracker().onLogin("" + data.getUser_id());
                            // An existing session is logged out first. Both onSuccess and
                            // onFailure then finish the same new-login sequence, differing only in
                            // the order of saveSmsAccount and mobSignIn, so a failed logout does
                            // not block the new login.
                            if(UserDataUtils.getInstance().isLogin()){
                                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                                    @Override
                                    public void onFailure(String message) {
                                        AccountUtils.saveSmsAccount(data,phone);
                                        AccountUtils.mobSignIn("SMS",data.getUser_id());
                                        AccountUtils.updateAccountData_v5(data);
                                        LoginActivity.getImAccount(false,data.getUser_id());
                                        // Clears ActivityStack (this activity was pushed in
                                        // onCreate), then finishActivity may open the main tab and
                                        // sets result 1001.
                                        ActivityStack.getInstance().finishAll();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        AccountUtils.mobSignIn("SMS",data.getUser_id());
                                        AccountUtils.saveSmsAccount(data,phone);
                                        AccountUtils.updateAccountData_v5(data);
                                        LoginActivity.getImAccount(false,data.getUser_id());
                                        ActivityStack.getInstance().finishAll();
                                        finishActivity();
                                        loginDialog.dismiss();
                                    }
                                });
                            }else{
                                AccountUtils.saveSmsAccount(data,phone);
                                AccountUtils.mobSignIn("SMS",data.getUser_id());
                                AccountUtils.updateAccountData_v5(data);
                                LoginActivity.getImAccount(false,data.getUser_id());
                                ActivityStack.getInstance().finishAll();
                                finishActivity();
                                loginDialog.dismiss();
                            }
                        }
                    }, 1000L);
                }
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> entity, int ret) {
                // A non-zero ret only restores the inputs and closes the dialog.
                loginDialog.dismiss();
                setInputsEnabled(true);
            }

            @Override
            public void onAfter() {
            }
        });
    }

    //设置输入控件是否可用
    private void setInputsEnabled(boolean enabled) {
        // Toggles the phone field, the image-code field and the register and forgot links
        // together; the try block logs any exception instead of letting it escape.
        try {
            if (enabled) {
                et_phone.setEnabled(true);
                tv_regist.setEnabled(true);
                tv_forget.setEnabled(true);
                et_check.setEnabled(true);
            } else {
                et_phone.setEnabled(false);
                et_check.setEnabled(false);
                tv_regist.setEnabled(false);
                tv_forget.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every state is ignored while verification_countdown is non-null, so typing during a
     * countdown cannot re-enable the link. Only onFinish, which nulls the timer first, resets it.
     * COUNTING makes the link unclickable, sets the starting label and creates a new timer.
     */
    private void setGetCodeState(int state) {
        if (verification_countdown == null) {
            switch (state) {
                case STATE_COUNTING:
                    tv_get_message.setClickable(false);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#554c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.WHITE);
                    }
                    tv_get_message.setText("90秒后重获");
                    startCountDown();
                    break;
                // RESET uses a single color for both styles, while NORMAL picks its color by
                // style.
                case STATE_RESET:
                    tv_get_message.setClickable(true);
                    tv_get_message.setTextColor(Color.parseColor("#507daf"));
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
                case STATE_NORMAL:
                    tv_get_message.setClickable(true);
                    if (loginStyle.equals("1")) {
                        tv_get_message.setTextColor(Color.parseColor("#4c9ee8"));
                    } else {
                        tv_get_message.setTextColor(Color.parseColor("#99FFFFFF"));
                    }
                    tv_get_message.setText(R.string.get_sms_code);
                    break;
            }
        }
    }

    /**
     * Opens the main tab first when ActivityUtils.needOpenMainTab says so, then returns result
     * 1001 to the caller before finishing.
     */
    private void finishActivity() {
        if (ActivityUtils.needOpenMainTab()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        setResult(1001);
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    //设置事件
    private void setListener() {
        tv_regist.setOnClickListener(this);
        tv_forget.setOnClickListener(this);
        rl_finish.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_password_login.setOnClickListener(this);
        registTv.setOnClickListener(this);
        tv_get_message.setOnClickListener(this);
        // Non-digit text only triggers a toast and is kept. After each edit, the link moves to
        // RESET when the field has text and to NORMAL when it is empty (both do nothing during a
        // countdown), and the login button is checked again.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (!NumberUtils.isNumeric(charSequence.toString())) {
                    Toast.makeText(context, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(editable.toString())) {
                    setGetCodeState(STATE_RESET);
                } else {
                    setGetCodeState(STATE_NORMAL);
                }
                updateSubmitButton();
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The image-code watcher sets the link state from the phone field, not from its
                // own text, then checks the login button again.
                if (!StringUtils.isEmpty(et_phone.getText().toString())) {
                    setGetCodeState(STATE_RESET);
                } else {
                    setGetCodeState(STATE_NORMAL);
                }
                updateSubmitButton();
            }
        });
        et_check_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // SMS code edits only affect whether the login button is clickable.
                updateSubmitButton();
            }
        });
        // The underline views are looked up in init only for style "1", so the focus listeners
        // that color them are attached only in that case.
        if (loginStyle.equals("1")) {
            et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        phoneLayout.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        phoneLayout.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        codeImageLayout.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        codeImageLayout.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check_sms.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        smsCodeLayout.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        smsCodeLayout.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }

    /**
     * Bus callback from the country picker. It updates the label, the prefix and the phone
     * length filter.
     */
    public void onEvent(CountryDetailEntity countryDetailEntity) {
        if (countryDetailEntity != null) {
            tv_country.setText(countryDetailEntity.getCountry());
            String mobile_prefix = countryDetailEntity.getMobile_prefix();
            tv_phone.setText(mobile_prefix);
            et_phone.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(PhoneUtil.getPhoneLengthByCode(mobile_prefix))
            });
        }
    }

    /**
     * Web-login callback extras are passed here only by a LoginActivity that has finished, so this
     * page answers the web page's callback in its place.
     */
    public void onEvent(LoginEvent event) {
        // The WebviewLoginEvent is posted only when the launching intent set isNeedCakkback, and
        // carries that intent's functionName and tag extras.
        if (getIntent().getBooleanExtra("isNeedCakkback", false)) {
            MyApplication.getBus().post(new WebviewLoginEvent(getIntent().getStringExtra("functionName"), getIntent().getStringExtra("tag")));
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus to match init, and removes this activity from ActivityStack to
        // pair with the push in onCreate.
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        if (this.presenter != null) {
            this.presenter.dismissProgress();
        }
        ActivityStack.getInstance().remove(this);
    }

    @Override
    protected void setAppTheme() {
        // Only when ConfigHelper reports a white login status bar: LoginActivity's style "1" gets
        // dark icons and other styles get light ones. Otherwise nothing is changed.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    @Override
    @OnClick({R.id.tv_service, R.id.tv_privacy, R.id.iv_select_privacy_login})
    public void onClick(View view) {
        // rl_country reaches this switch only when initCountryView attached the listener, which it
        // does only with country codes on.
        switch (view.getId()) {
            case R.id.iv_select_privacy_login:
                // Flips privacyChecked and swaps the icon, tinting it white outside style "1", as
                // init does.
                if (privacyChecked) {
                    privacyChecked = false;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    }else{
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(context, R.color.white)));
                    }
                } else {
                    privacyChecked = true;
                    if("1".equals(loginStyle)){
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    }else{
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.ic_privacy_selected), ContextCompat.getColor(context, R.color.white)));
                    }
                }
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;

            case R.id.tv_regist_login:
                gotoRegist(false);
                break;
            case R.id.tv_regist: //注册
                gotoRegist(false);
                break;
            case R.id.tv_forget: //忘记
                ForgetPassWordUtils.jumpForgetPassWordActivity(LoginSmsActivity.this);
                break;
            case R.id.rl_finish: //关闭
                finish();
                break;
            case R.id.btn_login:
                submitLogin();
                break;
            case R.id.tv_password_login:
                // Password login gets all current extras, keeps fill_account (default true), and
                // adds check_login false and isPwd true; this screen then closes.
                Intent intent = new Intent(this, LoginActivity.class).putExtras(getIntent());
                if (getIntent() != null) {
                    intent.putExtra("fill_account", getIntent().getBooleanExtra("fill_account", true));
                }
                intent.putExtra("check_login", false);
                intent.putExtra("isPwd", true);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_get_message: //获取验证码
                // These checks show toasts for an empty number or a missing image code before
                // requestSmsCode runs its own validation.
                if (StringUtils.isEmpty(et_phone.getText().toString())) {
                    Toast.makeText(activity, "请填写手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (verifyMode == 1) {
                    if (StringUtils.isEmpty(et_check.getText().toString())) {
                        Toast.makeText(activity, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                requestSmsCode();
                break;
            case R.id.rl_country: //选择地区
                // The pick comes back as a CountryDetailEntity bus event, which onEvent handles.
                startActivity(new Intent(this, SelectCountryActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dismisses the presenter's progress display when returning to this screen, if a presenter
        // exists.
        if (this.presenter != null) {
            this.presenter.dismissProgress();
        }
    }

    @Override
    public void onBaseSettingReceived(boolean succeeded) {
        // On success, it finishes the setup that depends on settings: the country row and the
        // first captcha check with an empty key. On failure, the loading view offers a retry that
        // reloads settings with this activity as observer.
        if (succeeded) {
            initCountryView();
            isAllowOpenImageVerify_v5("");
        } else {
            mLoadingView.showFailed(false,"数据请求失败");
            mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppSettings.getInstance().loadSettings(LoginSmsActivity.this);
                }
            });
        }
    }

    /**
     * Asks the server whether an image captcha is required. The response sets sessKey and
     * verifyMode. When open is 1, the captcha row shows the decoded image, and tapping it requests
     * a new one under the current key. An exception while reading the response is logged, leaving
     * any field already assigned.
     */
    public void isAllowOpenImageVerify_v5(String key) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", key);

        RetrofitUtils.getInstance().create(LoginService.class).getImageVerifyCode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> retrofitCallback, Throwable error, int errorType) {
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                try {
                    sessKey = baseEntity.getData().getSessKey();
                    verifyMode = baseEntity.getData().getOpen();
                    if (verifyMode == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // Strips the JPEG data-URL prefix, if present, before Base64 decoding; any
                        // other prefix reaches the decoder unchanged.
                        byte[] decode = Base64.decode(baseEntity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        imv_check.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                isAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> base, int ret) {

            }

            @Override
            public void onAfter() {
                // Dismisses the loading view from init whatever the outcome; later refreshes call
                // it again.
                mLoadingView.dismissLoadingView();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushes onto ActivityStack after super.onCreate; onDestroy removes it.
        ActivityStack.getInstance().push(this);
    }

    /**
     * The "" prefix keeps the strings non-null. Example: phone and SMS code filled, image code
     * empty gives clickable when verifyMode is 0, not clickable when it is 1. A later change of
     * verifyMode from a captcha response is not checked again until the next edit.
     */
    private void updateSubmitButton() {
        String str_phone = "" + et_phone.getText().toString();
        String str_code_img = "" + et_check.getText().toString();
        String str_code_sms = "" + et_check_sms.getText().toString();
        if (verifyMode == 0) {
            if (!StringUtils.isEmpty(str_phone) && !StringUtils.isEmpty(str_code_sms)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        } else {
            if (!StringUtils.isEmpty(str_phone) && !StringUtils.isEmpty(str_code_sms) && !StringUtils.isEmpty(str_code_img)) {
                btn_login.setClickable(true);
            } else {
                btn_login.setClickable(false);
            }
        }
    }

}
