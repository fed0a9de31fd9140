/*
 * Runs the first registration step: it collects a phone number, plus an image captcha when the
 * server turns one on, and asks the server to send an SMS code to that number. init picks a layout
 * from the skin config's login style and binds the views. Once app settings are ready, setupPage
 * builds the screen, attaches the input watchers and fetches the captcha state. The fields
 * sessKey, imageVerifyOpen, countryCode and phoneInputMode carry state between the captcha
 * request, the text watchers, submitPhoneNumber and the send request. A successful send opens
 * RegistFillCodeActivity with the number and closes this screen; a country picked elsewhere
 * arrives as a bus event.
 */
package com.pelmevex.app204634.activity.login;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.login.CountryDetailEntity;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app204634.util.LoginBackgroundUtil;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.PhoneUtil;
import com.pelmevex.app204634.util.PrivacyTextUtil;
import com.pelmevex.app204634.util.ActivityStack;
import com.pelmevex.app204634.wedgit.WarningView;
import com.pelmevex.app204634.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app204634.wedgit.BindAccountDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.login.FindPwdEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.NumberUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;

import network.api.LoginService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.api.InitApi;

import com.pelmevex.app204634.wedgit.EmptyHolderL1;

import app.setting.AppSettings;

import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import retrofit2.Call;

import com.miterix.retrofitutils.RetrofitUtils;

/**
 * Registration screen; it registers itself on the application bus to receive country-selection and
 * captcha-refresh events, and it is kept in ActivityStack from onCreate until onDestroy.
 */
public class RegistIdentifyPhoneActivity extends BaseActivity {

    /**
     * Default value of countryCode, replaced by the configured national prefix or by a selected
     * country with its "+" removed.
     */
    public static final String CN_CODE = "86"; // 国家代码

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_national_phone)
    EditText mPhoneEditText;
    @BindView(R.id.rl_national_phone)
    RelativeLayout rl_national_phone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check)
    EditText et_check;
    @BindView(R.id.imv_check)
    ImageView imv_check;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.rl_select_country)
    RelativeLayout rl_select_country;
    @BindView(R.id.tv_country)
    TextView tv_country;
    @BindView(R.id.tv_country_code)
    TextView tv_country_code;
    /**
     * 1 means the server asked for an image captcha: the captcha row is shown, submitPhoneNumber
     * requires text in it, and the watchers keep next unclickable until it is filled. Any other
     * value hides the row; it is set only from the captcha response.
     */
    public int imageVerifyOpen = 0;
    @BindView(R.id.next)
    VariableStateButton next;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.giv_bg)
    ImageView givBg;
    /**
     * Created in initView; used only for the already-registered reply, which rebinds its buttons
     * and dismiss listener each time it is shown.
     */
    public BindAccountDialog tipDialog;
    /**
     * Taken from AppSettings.getOpenNational in initView; 1 means the number is typed into
     * mPhoneEditText next to a country selector, any other value uses etPhone.
     */
    public int phoneInputMode;
    /**
     * Trimmed number read by the last submitPhoneNumber call, without the country prefix.
     */
    public String phone;
    /**
     * These views exist only in the style "1" layout and are looked up by hand in init, so they
     * stay null for the default layout; every use is guarded by a loginStyle "1" check.
     */
    public TextView tvPhone;
    public LinearLayout llPhone;
    public View viewEditNum;
    public View lineEditCode;
    public View underlinePhone;
    public View underlineCode;
    public final static int PHONE_LENGTH = 11;
    public final static int CODE_LENGTH = 6;
    public final static int COUNTDOWN_SECONDS = 60;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R.id.tv_des_privacy)
    TextView tv_des_privacy;
    @BindView(R.id.iv_isselect_privacy_register)
    ImageView iv_isselect_privacy;

    /**
     * Toggled by the privacy checkbox; while false, tapping next shows a ConfirmDialog before
     * submitting.
     */
    public boolean privacyChecked = false;

    /**
     * "1" selects the no-background layout and plain icons; any other value uses the default
     * layout and white-tinted icons. It is reset to "2" if reading the config throws.
     */
    public String loginStyle = "2";

    public static final String KEY_UNIONID = "unionid";
    public static final String KEY_TYPE = "type";
    public static final String KEY_ID = "id";
    public static final String KEY_NAME = "name";
    /**
     * Created on the first send and reused for later sends.
     */
    public ProgressDialog progressDialog;
    /**
     * Session key returned by the captcha endpoint. It starts empty, is sent with every SMS
     * request and is passed back on each captcha refresh so the server can match the image to the
     * code typed.
     */
    public String sessKey = ""; // 图形验证码相关


    /**
     * Sends the typed captcha text, type 0 and the current sessKey along with the phone, which
     * already includes the prefix (e.g. "+86 13800000000"). Only ret 0 moves on; other codes go to
     * onOtherRet.
     */
    public final void sendVerifyCode(final String phone) {
        String code = et_check.getText().toString();
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
            progressDialog.setMessage(RegistIdentifyPhoneActivity.this.getString(R.string.sending));
        }
        progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("type", 0);
        map.put("sessKey", sessKey);
        RetrofitUtils.getInstance()
                .createService(LoginService.class)
                .sendVerifyCode(map)
                .enqueue(new QfCallback<BaseEntity<String>>() {

                    @Override
                    public void onAfter() {
                        // Takes down the "sending" dialog shown before the request was queued.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onSuc(BaseEntity<String> entity) {
                        try {
                            // Finishing here means back from the code-entry screen does not return
                            // to this step.
                            if (entity.getRet() == 0) {
                                Intent intent = new Intent(RegistIdentifyPhoneActivity.this, RegistFillCodeActivity.class);
                                intent.putExtra("regist_phone", phone);
                                startActivity(intent);
                                RegistIdentifyPhoneActivity.this.finish();
                            }
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int requestId) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int requestId) {
                        // Concatenating with "" gives a String even if getText returns null.
                        String msg = entity.getText() + "";
                        // 705 offers a jump to login: confirm opens LoginActivity and closes this
                        // screen, cancel only closes the dialog.
                        if (requestId == 705) { //已注册
                            if (StringUtils.isEmpty(msg)) {
                                msg = "该手机已被注册";
                            }
                            tipDialog.showWithButtons(msg, "前去登录", "取消");
                            tipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openLoginActivity();
                                    RegistIdentifyPhoneActivity.this.finish();
                                    tipDialog.dismiss();
                                }
                            });
                            tipDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Runs however the dialog closes: it fetches a fresh captcha
                                    // with the same sessKey and clears the national phone field
                                    // and the captcha field.
                                    getAllowOpenImageVerify_v5(sessKey);
                                    mPhoneEditText.setText("");
                                    et_check.setText("");
                                }
                            });
                        } else if (requestId != 1009) {
                            // Any other code except 1009 shows the server text in a plain dialog.
                            // The handler closes it after 2000 ms via message 1, and the captcha
                            // is reloaded and its field cleared.
                            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(RegistIdentifyPhoneActivity.this);
                            builder.setMessage(msg);
                            dialog = builder.create();
                            dialog.show();
                            handler.sendEmptyMessageDelayed(1, 2000);
                            getAllowOpenImageVerify_v5(sessKey);
                            et_check.setText("");
                        }
                    }

                });

    }


    /**
     * Order matters: initView sets phoneInputMode, tipDialog and the input filters before
     * setListener attaches watchers. The loading view shown here is dismissed by the captcha
     * request's success or other-ret callback, or switched to a failed state with retry.
     */
    public final void setupPage() {
        initView();
        setListener();
        mLoadingView.showLoading(false);
        getAllowOpenImageVerify_v5("");
        initTexts();
    }

    /**
     * Opens the login screen with check_login set to false; callers finish this screen themselves.
     */
    public final void openLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("check_login", false);
        startActivity(intent);
    }


    /**
     * Reads the field that matches phoneInputMode and stops at the first failing check: empty
     * number, number rejected by PhoneUtil for countryCode, or a missing captcha while one is
     * required. Each failure shows a WarningView message and sends nothing.
     */
    public final void submitPhoneNumber() {
        if (phoneInputMode == 1) {
            phone = mPhoneEditText.getText().toString().trim();
        } else {
            phone = etPhone.getText().toString().trim();
        }
        if (StringUtils.isEmpty(phone)) {
            mWarningView.showWarning(getResources().getString(R.string.input_phone));
            return;
        }
        if (!PhoneUtil.isPhoneValid(countryCode, phone)) {
            mWarningView.showWarning(getString(R.string.mobile_num_no_full));
            return;
        }
        if (imageVerifyOpen == 1 && StringUtils.isEmpty(et_check.getText().toString())) { //开起了图形验证码
            mWarningView.showWarning(getResources().getString(R.string.input_image_code));
            return;
        }
        // The visible prefix text is joined with a space when present, e.g. "+852" and "91234567"
        // become "+852 91234567"; with an empty prefix the bare number is sent.
        sendVerifyCode(StringUtils.isEmpty(tv_country_code.getText().toString())
                ? phone : tv_country_code.getText().toString() + " " + phone);
    }

    /**
     * Title and button text are built from string resources; the hint differs by login style. Only
     * etPhone is switched to the phone keyboard type.
     */
    public final void initTexts() {
        tvTitle.setText(String.format("输入%s", getString(R.string.verify_phone)));
        if (loginStyle.equals("1")) {
            etPhone.setHint(getString(R.string.input_phone));
        } else {
            etPhone.setHint(getString(R.string.verify_phone));
        }
        next.setText(String.format("获取%s验证码", getString(R.string.sms)));
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    }

    /**
     * Asks the server whether a captcha is needed, passing the current key ("" on the first load),
     * and stores the returned sessKey and open flag. When open is 1 it shows the decoded image,
     * and a tap on the image requests a new one with the same key. Exceptions in the success
     * handler are only logged.
     */
    public final void getAllowOpenImageVerify_v5(String sessionKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessionKey);
        RetrofitUtils.getInstance().createService(LoginService.class).getImageVerifyCode(map).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                try {
                    sessKey = entity.getData().getSessKey();
                    imageVerifyOpen = entity.getData().getOpen();
                    if (imageVerifyOpen == 1) {
                        rl_check.setVisibility(View.VISIBLE);
                        // Only the JPEG data-URI prefix is stripped; the rest of the string is
                        // Base64-decoded into bitmap bytes.
                        byte[] decode = Base64.decode(entity.getData().getCaptcha().replace("data:image/jpeg;base64,", ""), Base64.DEFAULT);
                        imv_check.setImageBitmap(BitmapFactory.decodeByteArray(decode, 0, decode.length));
                        imv_check.setOnClickListener(new View.OnClickListener() { //图形验证码
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    } else {
                        rl_check.setVisibility(View.GONE);
                    }
                    // Skipped if any step above throws, so the loading view then stays up.
                    mLoadingView.dismissLoadingView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int requestId) {
                // Shows the loading view's failed state; tapping it retries with the current
                // sessKey.
                try {
                    if (mLoadingView != null) {
                        mLoadingView.showFailed(false, requestId);
                        mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAllowOpenImageVerify_v5(sessKey);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int requestId) {
                // Leaves imageVerifyOpen and the captcha row as they were before this response.
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * Fetches the login init data and shows its login_tip as HTML, with newlines turned into <br
     * /> tags. An empty tip makes the view INVISIBLE, so it keeps its space in the layout;
     * failures leave the view as it is.
     */
    public void getTip(Context context) {
        RetrofitUtils.getInstance().createService(InitApi.class).getLoginInit().enqueue(new QfCallback<BaseEntity<FindPwdEntity>>() {

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<FindPwdEntity>> call, Throwable t, int requestId) {


            }

            @Override
            public void onSuc(BaseEntity<FindPwdEntity> entity) {
                if (!TextUtils.isEmpty(entity.getData().getLogin_tip())) {
                    tv_tip.setVisibility(View.VISIBLE);
                    tv_tip.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // A TextView holds one movement method, so this link method replaces the
                    // scrolling one set just above and makes links in the tip clickable.
                    tv_tip.setMovementMethod(LinkMovementMethod.getInstance());
                    tv_tip.setText(Html.fromHtml(entity.getData().getLogin_tip().replace("\n", "<br />")));
                } else {
                    tv_tip.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onOtherRet(BaseEntity<FindPwdEntity> entity, int requestId) {

            }
        });
    }

    /**
     * setContentView must run before ButterKnife.bind, so the layout is chosen first. A null login
     * section or any exception while reading the config falls back to the default layout. If app
     * settings are not ready, the page is built only after loadSettings calls back, and meanwhile
     * the loading view's back button finishes the screen. getTip runs in both cases.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        try {
            Login login = ConfigProvider.getInstance(this).getConfig().getBase_setting().getLogin();
            if (login != null) {
                loginStyle = login.getStyle();
                if (loginStyle.equals("1")) {
                    setContentView(R.layout.activity_regist_nobg);
                    // These views are not bound by ButterKnife because only this layout has them.
                    llPhone = findViewById(R.id.ll_phone);
                    tvPhone = findViewById(R.id.tv_phone);
                    viewEditNum = findViewById(R.id.v_edit_num);
                    lineEditCode = findViewById(R.id.line_edit_code);
                    underlinePhone = findViewById(R.id.v_edit_nnum);
                    underlineCode = findViewById(R.id.v_edit_code);
                } else {
                    setContentView(R.layout.activity_regist);
                }
            } else {
                setContentView(R.layout.activity_regist);
            }
        } catch (Exception e) {
            e.printStackTrace();
            loginStyle = "2";
            setContentView(R.layout.activity_regist);
        }
        setSlideBack();
        ButterKnife.bind(RegistIdentifyPhoneActivity.this);
        // Checking first keeps this activity from being registered twice on the bus.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        if (AppSettings.getInstance().isSessionReady()) {
            setupPage();
        } else {
            mLoadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            },0);
            mLoadingView.showLoading(false);
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean b) {
                    mLoadingView.dismissLoadingView();
                    mLoadingView.resetView();
                    setupPage();
                }
            });
        }
        getTip(this);
    }

    /**
     * Sets up the phone area for the current phoneInputMode and login style, including the maximum
     * length filter for the active prefix. It also resets the privacy icon to unchecked and
     * pre-fills a number passed in by the caller.
     */
    public final void initView() {
        tv_des_privacy.setText("我已阅读并同意");
        LoginBackgroundUtil.loadLoginBackground(givBg);
        // next starts unclickable; the text watchers and a pre-filled number switch it on.
        next.setClickable(false);
        tipDialog = new BindAccountDialog(mContext);
        phoneInputMode = AppSettings.getInstance().getOpenNational();
        if (phoneInputMode == 1) {
            etPhone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                llPhone.setVisibility(View.GONE);
                viewEditNum.setVisibility(View.GONE);
            }
            rl_select_country.setVisibility(View.VISIBLE);
            rl_national_phone.setVisibility(View.VISIBLE);
            tv_country.setText(AppSettings.getInstance().getDefaultNationalCountry());
            tv_country_code.setText(AppSettings.getInstance().getDefaultNationalPrefix());
            if (!StringUtils.isEmpty(AppSettings.getInstance().getDefaultNationalPrefix())) {
                // Stores the prefix without "+", e.g. "+852" becomes "852", which is the form
                // passed to PhoneUtil.isPhoneValid.
                countryCode = AppSettings.getInstance().getDefaultNationalPrefix().replace("+", "");
            }
            // The same length limit goes on both phone fields, taken from PhoneUtil for the
            // configured prefix.
            int max_length = PhoneUtil.getPhoneLengthByCode(AppSettings.getInstance().getDefaultNationalPrefix());
            InputFilter[] fArray = {new InputFilter.LengthFilter(max_length)};
            etPhone.setFilters(fArray);
            mPhoneEditText.setFilters(fArray);
        } else {
            etPhone.setVisibility(View.VISIBLE);
            rl_select_country.setVisibility(View.GONE);
            rl_national_phone.setVisibility(View.GONE);
            if (loginStyle.equals("1")) {
                tvPhone.setVisibility(View.VISIBLE);
                lineEditCode.setVisibility(View.GONE);
                underlinePhone.setVisibility(View.GONE);
            }
            // Without national mode, both fields get the length limit for PhoneUtil.CHINA_CODE.
            int max_length = PhoneUtil.getPhoneLengthByCode(PhoneUtil.CHINA_CODE);
            InputFilter[] fArray = {new InputFilter.LengthFilter(max_length)};
            etPhone.setFilters(fArray);
            mPhoneEditText.setFilters(fArray);

        }

        if ("1".equals(loginStyle)) {
            iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
        if (getIntent() != null) {
            String phone = getIntent().getStringExtra("phone");
            // The extra goes into etPhone only, and next becomes clickable without waiting for a
            // watcher.
            if (!TextUtils.isEmpty(phone)) { //其他页面跳转过来手机号码一起带过来了。
                etPhone.setText(phone);
                next.setClickable(true);
            }
        }
        // Called last so the three privacy texts are sized after their text has been set.
        PrivacyTextUtil.INSTANCE.adjustTextSize(tv_des_privacy, tvPrivacy, tv_service);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Country code digits without "+", used only for number validation.
     */
    public String countryCode = CN_CODE;

    /**
     * One handler for the close, next, country, service-terms, privacy-policy and privacy-checkbox
     * views; only ids listed in the annotation reach it.
     */
    @OnClick({R.id.rl_finish, R.id.next, R.id.rl_select_country, R.id.tv_service, R.id.tv_privacy, R.id.iv_isselect_privacy_register})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();

        } else if (id == R.id.tv_privacy) {
            PageNavigator.openPrivacyPolicy(mContext);

        } else if (id == R.id.tv_service) {
            PageNavigator.openServiceProvision(mContext);

        } else if (id == R.id.rl_select_country) {
            // The chosen country comes back through onEvent(CountryDetailEntity), not as an
            // activity result.
            startActivity(new Intent(this, SelectCountryActivity.class));

        } else if (id == R.id.iv_isselect_privacy_register) {
            // Flips privacyChecked and swaps the icon; style "1" uses the plain drawable, other
            // styles the same drawable tinted white.
            if (privacyChecked) {
                privacyChecked = false;
                if ("1".equals(loginStyle)) {
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
                }
            } else {
                privacyChecked = true;
                if ("1".equals(loginStyle)) {
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                } else {
                    iv_isselect_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
                }

            }
        } else if (id == R.id.next) {
            // Without agreement, submitPhoneNumber runs only from the ConfirmDialog callback;
            // privacyChecked stays false either way.
            if (privacyChecked) {
                submitPhoneNumber();
            } else {
                ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                confirmDialog.showConfirm(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        submitPhoneNumber();
                        return null;
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushed after super.onCreate and removed in onDestroy, so ActivityStack tracks this
        // screen for its whole lifetime.
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init.
        MyApplication.getBus().unregister(this);
        ActivityStack.getInstance().remove(this);
    }

    /**
     * Handles a country picked on SelectCountryActivity. The label and prefix text always update,
     * but countryCode and the length filters change only for a non-empty prefix, so an empty
     * prefix keeps the previous code and limit.
     */
    public void onEvent(CountryDetailEntity event) { // 选择国家
        if (event != null) {
            tv_country.setText(event.getCountry());
            String mobile_prefix = event.getMobile_prefix();
            tv_country_code.setText(mobile_prefix);
            if (!StringUtils.isEmpty(mobile_prefix)) {
                countryCode = mobile_prefix.replace("+", "");
                InputFilter[] fArray = {new InputFilter.LengthFilter(PhoneUtil.getPhoneLengthByCode(mobile_prefix))};
                etPhone.setFilters(fArray);
                mPhoneEditText.setFilters(fArray);
            }
        }
    }

    // 重新获取图形验证码
    public void onEvent(EmptyHolderL1 event) {
        // Keeps the current sessKey for the new image and clears the code the user typed for the
        // old one.
        getAllowOpenImageVerify_v5(sessKey);
        et_check.setText("");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Changes status-bar icons only when the skin config asks for a white login status bar: dark
     * icons for style "1", light icons otherwise.
     */
    @Override
    public void setAppTheme() {
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(LoginActivity.getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }

        }

    }

    /**
     * Message 1 closes the error dialog; it is posted 2000 ms after that dialog is shown in
     * sendVerifyCode.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    };
    /**
     * Last server-error dialog shown by sendVerifyCode.
     */
    public AlertDialog dialog;

    /**
     * Three watchers recompute whether next is clickable after each edit. A phone field enables it
     * when that field is not blank and either the captcha is off or the captcha field has text.
     * Focus listeners that recolor underlines are added only for style "1", whose layout has those
     * views.
     */
    public final void setListener() {
        mPhoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows a toast after any change that leaves the text non-numeric, such as typing
                // a dash or space.
                boolean isNumeric = NumberUtils.isNumeric(s.toString());
                if (!isNumeric) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: with imageVerifyOpen 1, typing "138" while the captcha field is empty
                // leaves next unclickable.
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        et_check.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int verify_length = s.toString().trim().length();
                int mPhoneEditText_length = mPhoneEditText.getText().toString().length();
                int phoneEditText_length = etPhone.getText().toString().length();

                // Clickable when the captcha field has text and either phone field is non-empty.
                // With the captcha off it is clickable whatever the phone fields hold.
                if ((verify_length > 0 && mPhoneEditText_length > 0) ||
                        (verify_length > 0 && phoneEditText_length > 0) || imageVerifyOpen == 0) {
                    next.setClickable(true);
                } else {
                    next.setClickable(false);
                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean isNumeric = NumberUtils.isNumeric(s.toString());
                if (!isNumeric) {
                    Toast.makeText(mContext, "手机号码必须为纯数字", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the national field's watcher, applied to etPhone.
                if (s.toString().trim().length() > 0) {
                    if (imageVerifyOpen == 1) {
                        if (et_check.getText().toString().length() > 0) {
                            next.setClickable(true);
                        } else {
                            next.setClickable(false);
                        }
                    } else {
                        next.setClickable(true);
                    }
                } else {
                    next.setClickable(false);
                }
            }
        });
        // mPhoneEditText colors underlinePhone, etPhone colors viewEditNum and et_check colors
        // underlineCode: highlight color on focus, divider color otherwise.
        if (loginStyle.equals("1")) {
            mPhoneEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        underlinePhone.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        underlinePhone.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        underlineCode.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        underlineCode.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
            etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        viewEditNum.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    } else {
                        viewEditNum.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                    }
                }
            });
        }
    }
}
