/*
 * Runs the screen that re-verifies the user's current phone before a new number is bound. Once app
 * settings are ready, it builds the views, shows the stored phone masked, and asks the server
 * which verification type applies. Type 0 and unknown types fetch an image captcha; its sessKey
 * and open flag drive picCodeMode, the send-SMS button and the next button. Type 1 asks for the
 * full original number, type 2 jumps straight to BindPhoneActivity, and type 3 outside the
 * oneClick path may hand off to one-click verification. Pressing next checks the SMS code for the
 * phone, then opens the bind screen or, when needQueryBindExcept is set, checks whether another
 * account owns the number.
 */
package com.pelmevex.app204634.activity.My;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntDef;
import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.Chat.ChatActivity;
import com.pelmevex.app204634.activity.login.BindExceptionActivity;
import com.pelmevex.app204634.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app204634.entity.BaseResultEntity;
import com.pelmevex.app204634.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app204634.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app204634.util.GroupHelper;
import com.pelmevex.app204634.wedgit.FullLineTextView;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.ClickUtil;
import com.miterix.utilslibrary.StringUtils;

import com.miterix.dbhelper.utils.UserDataUtils;

import network.api.LoginService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import app.dialog.ProgressDialogFactory;

import com.miterix.retrofitutils.RetrofitUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;

import com.pelmevex.app204634.entity.ResultCallback;

import retrofit2.Call;

import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

/**
 * 绑定发送验证码界面
 */
public class VerifyBindPhoneActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    public static final int smsCodeLength = 4;
    /**
     * Length of the resend lockout in seconds: updateSendSmsButton shows it as the first countdown
     * label, and startCountDown turns it into 90 × 1000 = 90000 ms.
     */
    public static final int countDownSeconds = 90;
    /**
     * Read from the launching intent in init. When true, findViews relabels the next button, and a
     * passed code check continues into bindPhone instead of opening the bind screen.
     */
    public boolean needQueryBindExcept = false;// 是否需要查询手机号的绑定冲突，默认为false不需要查。
    public VariableStateButton nextButton;
    public Button sendSmsButton;
    public TextView phoneText;
    /**
     * Full-number field, shown only for verify type 1. onClick reads it first and falls back to
     * the stored phone when it is empty.
     */
    public TextView phoneDisplay;
    public EditText picCodeEdit;
    public EditText smsCodeEdit;
    public ImageView picCodeImage;
    public LinearLayout changePicLayout;
    public LinearLayout managerLayout;
    public LinearLayout picCodeLayout;
    public LinearLayout smsCodeLayout;
    public TextView smsCodeText;
    public TextView managerText;
    /**
     * Created on first use by sendSmsCode or sendSmsWithPicCode and then reused. bindPhone shows
     * it without creating it, so it relies on sendSmsCode having run first.
     */
    public ProgressDialog progressDialog;
    /**
     * Fetched on the first keyboard-hiding touch and cached for later touches.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Set while a resend countdown runs and cleared in onFinish. While it is set,
     * updateSendSmsButton ignores every state change.
     */
    public CountDownTimer countDownTimer;
    public LinearLayout nationalLayout;
    public TextView nationalText;
    public TextView phoneTitleText;
    public FullLineTextView phoneHintText;
    public View lineView;
    public View nationalDivider;
    public View picCodeDivider;
    public View smsCodeDivider;
    /**
     * Rows that showChangePhoneHint hides together for verify type 1: the masked phone, the
     * captcha row and its divider, and the SMS code row and its divider.
     */
    public View[] dividers;
    public TextView titleText;
    public Toolbar toolbar;
    /**
     * 服务端返回的验证类型
     */
    public int verifyType = 0;

    /**
     * Captcha modes, as reported in the open field of the image-code response. Only REQUIRED shows
     * the captcha and gates the buttons. ENTERED is treated like NONE: refreshNextButtonState
     * enables on the SMS code alone, and the fetch hides the captcha row.
     */
    @IntDef({PicCodeMode.NONE, PicCodeMode.REQUIRED, PicCodeMode.ENTERED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface PicCodeMode {
        int NONE = 0;// 无需图片验证码
        int REQUIRED = 1;// 需要图片验证码
        int ENTERED = 2;
    }

    /**
     * States for the send-SMS button. LOADING keeps the button clickable but greyed, so onClick
     * still has to reject an empty captcha. DISABLED blocks clicks and starts the countdown.
     */
    @IntDef({ButtonState.ENABLED, ButtonState.LOADING, ButtonState.DISABLED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonState {
        int ENABLED = 2;
        int LOADING = 1;
        int DISABLED = 3;
    }

    /**
     * Starts as NONE and is overwritten by each successful captcha fetch. Both button-state checks
     * and the send-SMS click read it.
     */
    public @PicCodeMode
    int picCodeMode = PicCodeMode.NONE;

    /**
     * The conflict-query flag is read before any view is built because findViews uses it to
     * relabel the next button. If session settings are not loaded yet, the views are built only
     * inside the settings callback, so no view field is touched earlier. hasData is not checked,
     * so the screen is built even when no settings arrived.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_bind_phone);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);

        setSlideBack();
        if (getIntent() != null) {
            needQueryBindExcept = getIntent().getBooleanExtra("needQueryBindExcept", false);
        }
        if (AppSettings.getInstance().isSessionReady()) {
            initViewsAndListeners();
        } else {
            mLoadingView.showLoading(true);
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean hasData) {
                    mLoadingView.dismissLoadingView();
                    initViewsAndListeners();
                }
            });
        }
    }

    /**
     * Routes a back click through onBackPressed, which here just finishes the activity.
     */
    public void backClick(View v) {
        onBackPressed();
    }

    /**
     * 基础配置就绪后初始化界面。
     */
    public final void initViewsAndListeners() {
        // Order matters: listener binding and the initial load both use fields that findViews
        // assigns, and the initial load starts requests whose callbacks update those views.
        findViews();
        bindListeners();
        loadInitialState();
    }

    /**
     * Wires clicks and focus highlighting, lets a touch on the toolbar close the keyboard, and
     * re-evaluates the next button after every edit of the SMS code. The captcha field's watcher
     * is added later, only when a captcha fetch reports REQUIRED.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindListeners() {
        nextButton.setOnClickListener(this);
        sendSmsButton.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);
        managerLayout.setOnClickListener(this);
        picCodeEdit.setOnFocusChangeListener(this);
        smsCodeEdit.setOnFocusChangeListener(this);
        toolbar.setOnTouchListener(hideKeyboardListener);
        smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                refreshNextButtonState();
            }
        });
    }

    /**
     * Shows the stored phone first, then starts the verify-type request whose answer decides which
     * flow the screen shows.
     */
    public final void loadInitialState() {
        loadUserPhone();
        loadVerifyType();
    }

    /**
     * Looks up every view the screen uses. phoneText is grouped with the captcha and SMS rows in
     * dividers so verify type 1 can hide them all at once.
     */
    public final void findViews() {
        nextButton = (VariableStateButton) findViewById(R.id.btn_next);
        if (needQueryBindExcept) {
            nextButton.setText("验证手机号");
        }
        sendSmsButton = (Button) findViewById(R.id.btn_send_sms);
        phoneText = (TextView) findViewById(R.id.tv_phone);
        phoneDisplay = (TextView) findViewById(R.id.et_phone);
        phoneHintText = (FullLineTextView) findViewById(R.id.tv_input_phone_hint);
        picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
        picCodeEdit = (EditText) findViewById(R.id.et_pic_code);
        smsCodeEdit = (EditText) findViewById(R.id.et_sms_code);
        changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
        managerLayout = (LinearLayout) findViewById(R.id.ll_manager);
        picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
        nationalLayout = (LinearLayout) findViewById(R.id.ll_national);
        nationalText = (TextView) findViewById(R.id.tv_national);
        phoneTitleText = (TextView) findViewById(R.id.tv_phone_title);
        lineView = findViewById(R.id.line);
        nationalDivider = findViewById(R.id.divider_national);
        picCodeDivider = findViewById(R.id.divider_pic_code);
        smsCodeDivider = findViewById(R.id.divider_sms_code);
        titleText = (TextView) findViewById(R.id.tv_title);
        smsCodeLayout = (LinearLayout) findViewById(R.id.ll_sms_code);
        smsCodeText = (TextView) findViewById(R.id.tv_sms_code);
        managerText = (TextView) findViewById(R.id.tv_manager);

        dividers = new View[]{phoneText, picCodeLayout, picCodeDivider, smsCodeLayout, smsCodeDivider};
    }

    /**
     * Attached to the toolbar. On a finger-down it hides the soft keyboard of whichever view has
     * focus. Returning false leaves the event unconsumed, so the toolbar still gets its normal
     * touch handling.
     */
    public View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Hide the keyboard.
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null)
                        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    /**
     * Shows the current phone masked and, when openNational is above zero, the country row. It
     * dereferences the user record directly, so a stored user is a precondition.
     */
    public final void loadUserPhone() {
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        int openNational = AppSettings.getInstance().getOpenNational();
        String currentPhone = userDataEntity.getPhone();
        phoneText.setText(StringUtils.maskPhone(currentPhone));
        if (openNational > 0) {
            showNationalCode();
        }
    }

    /**
     * Shows the country row and its dividers. The country name and dialling prefix come from the
     * user record when it has a non-empty country, otherwise from the app defaults. The prefix
     * shown here is later joined to the phone in onClick and passed to bindPhone.
     */
    public final void showNationalCode() {
        UserDataEntity currUser = UserDataUtils.getInstance().getUserDataEntity();
        String defaultCountry = AppSettings.getInstance().getDefaultNationalCountry();
        String defaultPrefix = AppSettings.getInstance().getDefaultNationalPrefix();
        nationalLayout.setVisibility(View.VISIBLE);// 国家区号
        lineView.setVisibility(View.VISIBLE);
        nationalDivider.setVisibility(View.VISIBLE);
        if (currUser == null || TextUtils.isEmpty(currUser.getCountry())) {
            nationalText.setText(defaultCountry);
            phoneTitleText.setText(defaultPrefix);
        } else {
            nationalText.setText(currUser.getCountry());
            phoneTitleText.setText(currUser.getIntelcode());
        }
    }

    @Override
    public void setAppTheme() {
    }

    /**
     * Only finishes, so the ret 1 answer to the verify-type query also closes the screen through
     * here.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {

        String phone;
        switch (v.getId()) {
            // The phone checked is the typed full number when present (type 1), otherwise the
            // stored phone. With national numbers on, the prefix row is joined with one space:
            // prefix "+86" and phone "123456" give "+86 123456".
            case R.id.btn_next:
                final String smsCode = smsCodeEdit.getText().toString();
                phone = phoneDisplay.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    phone = UserDataUtils.getInstance().getUserDataEntity().getPhone();
                }
                int openNational = AppSettings.getInstance().getOpenNational();
                if (openNational > 0) {
                    phone = phoneTitleText.getText().toString() + " " + phone;
                }
                // Only verify type 0 insists on an SMS code here. In type 1 the SMS rows are
                // hidden, and an empty code is sent with the typed number.
                if (verifyType == 0 && TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendSmsCode(smsCode, phone);
                break;
            // LOADING leaves the button clickable, so this REQUIRED check is what stops a send
            // with an empty captcha. In other modes the captcha text is sent as it is, even empty.
            case R.id.btn_send_sms:
                final String picCode = picCodeEdit.getText().toString();
                if (picCodeMode == PicCodeMode.REQUIRED && StringUtils.isEmpty(picCode)) {
                    Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                sendSmsWithPicCode(picCode);
                break;
            // Fetches a new image using the current sessKey and clears the old answer, which
            // belonged to the previous image.
            case R.id.ll_change_pic:

                getAllowImageCheck_v5(sessKey);
                picCodeEdit.setText("");
                break;
            // Repeated fast taps are dropped. The chat with the configured admin opens only when
            // an admin uid above zero is set, and it starts from whichever activity is on top.
            case R.id.ll_manager:
                if (ClickUtil.isFastClick()) return;
                int llLacemanageruid = AppSettings.getInstance().getAdminUid();
                if (llLacemanageruid > 0) {
                    Intent chatIntent = new Intent(ActivityUtils.getTopActivity(), ChatActivity.class);
                    chatIntent.putExtra("uid", String.valueOf(llLacemanageruid));
                    chatIntent.putExtra("nickname", AppSettings.getInstance().getAdminUsername());
                    chatIntent.putExtra("headimagename", AppSettings.getInstance().getAdminIcon());
                    ActivityUtils.getTopActivity().startActivity(chatIntent);
                }
                break;
        }
    }

    /**
     * Cancels a running countdown so its ticks stop updating this screen's button after it is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {// 页面销毁时注意停掉。
            countDownTimer.cancel();
        }
    }

    /**
     * Colours the divider under the captcha or SMS field while that field has focus, and resets
     * the colour when focus leaves.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_pic_code:
                if (hasFocus) {
                    picCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    picCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
                break;
            case R.id.et_sms_code:
                if (hasFocus) {
                    smsCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_selected));
                } else {
                    smsCodeDivider.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            default:
                break;
        }

    }

    /**
     * Does nothing while a countdown runs, so captcha edits that request ENABLED or LOADING can't
     * overwrite the countdown label or make the button clickable early. ENABLED and LOADING differ
     * only in text colour. DISABLED blocks clicks, shows the full 90 seconds and starts the
     * countdown.
     */
    public final void updateSendSmsButton(@ButtonState int state) {
        if (countDownTimer == null) {
            switch (state) {
                case ButtonState.ENABLED:
                    sendSmsButton.setClickable(true);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_507daf));
                    sendSmsButton.setText("获取验证码");
                    break;
                case ButtonState.LOADING:
                    sendSmsButton.setClickable(true);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_666666));
                    sendSmsButton.setText("获取验证码");
                    break;
                case ButtonState.DISABLED: {
                    sendSmsButton.setClickable(false);
                    sendSmsButton.setTextColor(getResources().getColor(R.color.color_666666));
                    sendSmsButton.setText(String.format(Locale.CHINA, "%d秒后重获", countDownSeconds));
                    startCountDown();
                }
            }
        }
    }

    /**
     * Counts 90000 ms in 1000 ms ticks and shows the whole seconds left by integer division: 45300
     * ms left shows 45.
     */
    public final void startCountDown() {
        countDownTimer = new CountDownTimer(countDownSeconds * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                sendSmsButton.setText(String.format(Locale.CHINA, "%d秒后重获", (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                // Cleared before the update call; otherwise updateSendSmsButton would still see a
                // running timer and leave the button disabled.
                countDownTimer = null;
                updateSendSmsButton(ButtonState.ENABLED);
            }
        }.start();
    }

    /**
     * Next is enabled only when the SMS code is non-empty and, under REQUIRED, the captcha answer
     * is non-blank after trimming. NONE, ENTERED and any other mode need only the SMS code. Under
     * REQUIRED, SMS code "1234" with captcha "  " keeps the button disabled.
     */
    public final void refreshNextButtonState() {

        if (TextUtils.isEmpty(smsCodeEdit.getText())) {
            nextButton.setEnabled(false);
            nextButton.setClickable(false);
        } else {
            switch (picCodeMode) {
                case PicCodeMode.REQUIRED:
                    if (!TextUtils.isEmpty(picCodeEdit.getText().toString().trim())) {
                        nextButton.setClickable(true);
                        nextButton.setEnabled(true);
                    } else {
                        nextButton.setEnabled(false);
                        nextButton.setClickable(false);
                    }
                    break;
                case PicCodeMode.NONE:
                default:
                    nextButton.setEnabled(true);
                    nextButton.setClickable(true);
                    break;
            }

        }
    }

    /**
     * Captcha session key. It stays empty until the first successful fetch, then takes the key
     * each fetch returns. It is sent with later captcha fetches and with the SMS send request.
     */
    public String sessKey = "";

    /**
     * Shows the loading view and fetches the captcha state with the stored key.
     */
    public final void reloadPicCode() {

        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        getAllowImageCheck_v5(sessKey);
    }

    /**
     * Entry point for verify types that use the captcha-plus-SMS flow, including unknown types and
     * the type 3 fallback.
     */
    public final void onPicCodeRequired() {
        reloadPicCode();
    }

    /**
     * Requests the captcha state for the given key. A ret of 0 updates sessKey and picCodeMode and
     * re-checks the next button. Other answers and network failures show the failure view, whose
     * retry repeats the request with whatever key is stored when tapped.
     */
    public void getAllowImageCheck_v5(String sessKey) {

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("sessKey", sessKey);
        RetrofitUtils.getInstance().create(LoginService.class).getImageVerifyCode(paramsMap).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> entity) {
                if (entity.getRet() == 0) {// 成功
                    if (mLoadingView != null) {
                        mLoadingView.dismissLoadingView();
                    }
                    ImgVerifyCodeEntity imgVerifyCodeEntity = entity.getData();
                    if (imgVerifyCodeEntity != null) {
                        VerifyBindPhoneActivity.this.sessKey = imgVerifyCodeEntity.getSessKey();
                        picCodeMode = imgVerifyCodeEntity.getOpen();
                        refreshNextButtonState();
                        if (picCodeMode == PicCodeMode.REQUIRED) {
                            String imgString = imgVerifyCodeEntity.getCaptcha();
                            // The captcha arrives as a JPEG data URI. Stripping the prefix leaves
                            // plain Base64, and flag 0 is Base64.DEFAULT.
                            imgString = imgString.replace("data:image/jpeg;base64,", "");
                            byte[] imgByte = Base64.decode(imgString, 0);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.length);
                            picCodeImage.setImageBitmap(bitmap);
                            // 如果后台设置需要图片验证码时
                            updateSendSmsButton(ButtonState.LOADING);
                            // Runs whenever the captcha answer changes. It re-checks next and
                            // enables the send button for any non-blank text, greying it again
                            // when the field is blank. Both calls are ignored while a countdown
                            // runs.
                            picCodeEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                    refreshNextButtonState();
                                    if (s.toString().trim().length() > 0) {
                                        updateSendSmsButton(ButtonState.ENABLED);
                                    } else {
                                        updateSendSmsButton(ButtonState.LOADING);
                                    }
                                }
                            });
                        } else {
                            //  后台未设置图片验证码时
                            picCodeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int ret) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(v -> getAllowImageCheck_v5(VerifyBindPhoneActivity.this.sessKey));
                }
            }

            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errorCode) {
                if (mLoadingView != null) {
                    mLoadingView.showFailed(errorCode);
                    mLoadingView.setOnFailedClickListener(v -> getAllowImageCheck_v5(VerifyBindPhoneActivity.this.sessKey));
                }
            }

            @Override
            public void onAfter() {
                mLoadingView.dismissLoadingView();
            }
        });
    }

    /**
     * 校验短信验证码；needQueryBindExcept 为 true 时继续查询手机号的绑定情况，否则进入下一步。
     */
    public final void sendSmsCode(String smsCode, final String phone) {


        // Creates the shared progress dialog on first use. bindPhone later shows this same dialog
        // without creating it.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
        }
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();

        ResultCallback<BaseResultEntity> stringNoDataCallback = new ResultCallback<BaseResultEntity>() {
            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onResponse(BaseResultEntity response) {
                super.onResponse(response);
            }

        };


        // A ret of 0 means the code check passed. With needQueryBindExcept set, it continues to
        // the binding query with the shown country name and prefix; otherwise it opens the bind
        // screen through ForgetPassWordUtils and closes this one. Other outcomes only dismiss the
        // dialog in onAfter.
        QfCallback callback = new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                if (entity.getRet() == 0) {
                    if (needQueryBindExcept) {
                        String national = nationalText.getText().toString();
                        String nationalCode = phoneTitleText.getText().toString();
                        bindPhone(smsCode, 1, phone, national, nationalCode);
                    } else {
                        ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                        finish();
                    }
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {

            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        };


        // type is sent as the string "8". The phone may carry the "prefix space number" form built
        // in onClick.
        Map paramsMap = new HashMap<>();
        try {
            paramsMap.put("type", "8");
            paramsMap.put("code", smsCode);
            paramsMap.put("phone", "" + phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().create(LoginService.class)
                .checkVerifyCode(paramsMap)
                .enqueue(callback);
    }

    /**
     * 查询手机号的绑定信息，已被其他账号绑定时跳转绑定冲突页。
     */
    public final void bindPhone(String phone_code, int type, String phone, String national, String nationalCode) {


        // Reuses the dialog created by sendSmsCode. It is dismissed on the conflict branch and on
        // failures, while the success branch finishes the activity.
        progressDialog.show();

        QfCallback callback = new QfCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onSuc(BaseEntity<BindInfoEntity> entity) {

                // A user_id of 0, or one equal to the current uid, ends in the success toast. Only
                // a different non-zero owner counts as a conflict.
                int oldUser = entity.getData().getUser_id();

                if (oldUser != 0 && entity.getData().getUser_id().intValue() != UserDataUtils.getInstance().getUid()) {
                    progressDialog.dismiss();
                    //绑定冲突，跳转绑定冲突
                    BindInfoEntity bindInfoEntity = entity.getData();
                    // The conflict screen receives the server's binding record plus the checked
                    // phone and code, the bind type passed in (1 from sendSmsCode), whether
                    // national numbers are on, and the country name and prefix.
                    bindInfoEntity.setPhone(phone);
                    bindInfoEntity.setPhone_code(phone_code);
                    bindInfoEntity.setBindType(type);
                    bindInfoEntity.setOpen_national(AppSettings.getInstance().getOpenNational() > 0);
                    bindInfoEntity.setCountry(national);
                    bindInfoEntity.setPhonePrefix(nationalCode);

                    Intent intent = new Intent(mContext, BindExceptionActivity.class);
                    intent.putExtra("beanData", bindInfoEntity);
                    startActivity(intent);
                    finish();
                } else {
                    Toast.makeText(mContext, "验证成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> entity, int ret) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int errorCode) {
                progressDialog.dismiss();
            }


            @Override
            public void onAfter() {
            }
        };


        // Only phone and code are sent. type and the country values serve only to fill the
        // conflict record.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        params.put("phone_code", phone_code);
        RetrofitUtils.getInstance().create(com.pelmevex.app204634.apiservice.LoginService.class)
                .queryBindInfo(params)
                .enqueue(callback);
    }

    /**
     * Asks the server to send the SMS, passing the typed captcha answer with the current sessKey.
     */
    public final void sendSmsWithPicCode(String picCode) {

        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
        }
        progressDialog.setMessage("发送中...");
        progressDialog.show();

        ResultCallback<BaseResultEntity> smsCallback = new ResultCallback<BaseResultEntity>() {
            @Override
            public void onError(Request request, Exception e, int id_) {

                progressDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(BaseResultEntity response) {
                super.onResponse(response);
                progressDialog.dismiss();
                if (response.getRet() == 0) {
                    smsCodeEdit.setText("");
                    updateSendSmsButton(ButtonState.DISABLED);
                    getAllowImageCheck_v5(sessKey);
                } else {
                    getAllowImageCheck_v5(sessKey);
                    picCodeEdit.setText("");
                }
            }

        };
        // On success, any old SMS code is cleared and the 90-second lockout starts. A non-success
        // ret fetches a fresh captcha and clears the answer so the user answers the new image. A
        // network failure only shows a toast and keeps the current captcha.
        QfCallback callback = new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                progressDialog.dismiss();
                smsCodeEdit.setText("");
                updateSendSmsButton(ButtonState.DISABLED);
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {
                progressDialog.dismiss();
                getAllowImageCheck_v5(sessKey);
                picCodeEdit.setText("");
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {
                progressDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {

            }
        };


        Map<String, Object> smsParams = new HashMap<>();
        smsParams.put("code", picCode);
        smsParams.put("sessKey", sessKey);
        // Sent as the integer 8, whereas the code check sends the string "8".
        smsParams.put("type", 8);
        RetrofitUtils.getInstance().create(LoginService.class)
                .sendVerifyCode(smsParams)
                .enqueue(callback);

    }

    public final void loadVerifyType() {

        requestVerifyType();
    }

    /**
     * Launching with comeType "oneClick" uses a separate endpoint whose type 3 has no case, so
     * type 3 falls to the captcha flow there. In both branches type 0 and unknown types run the
     * captcha flow, 1 shows the full-number prompt and 2 opens BindPhoneActivity. A ret of 1
     * closes the screen.
     */
    public final void requestVerifyType() {

        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        String comeType = getIntent().getStringExtra("comeType");
        if (comeType != null && "oneClick".equals("" + comeType)) {
            RetrofitUtils.getInstance().create(LoginService.class)
                    .getVerifyPhoneTypeByUmeng(0)
                    .enqueue(new QfCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
                        @Override
                        public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> entity) {
                            if (entity.getRet() == 0) {
                                int type = entity.getData().getType();
                                // Stored before branching so onClick can tell whether an SMS code
                                // is required.
                                verifyType = type;
                                switch (type) {
                                    case 0:
                                        onPicCodeRequired();
                                        break;
                                    case 1:
                                        // Type 1 makes no captcha fetch, so the loading view has
                                        // to be dismissed here instead of in the fetch callback.
                                        mLoadingView.dismissLoadingView();
                                        showChangePhoneHint();
                                        break;
                                    case 2:
                                        openBindPhone();
                                        break;
                                    default:
                                        onPicCodeRequired();
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> entity, int ret) {
                            if (entity.getRet() == 1) {
                                onBackPressed();
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> call, Throwable t, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });

        } else {
            RetrofitUtils.getInstance().create(LoginService.class)
                    .getVerifyPhoneType()
                    .enqueue(new QfCallback<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>>() {
                        @Override
                        public void onSuc(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> entity) {
                            if (entity.getRet() == 0) {
                                int type = entity.getData().getType();
                                verifyType = type;
                                switch (type) {
                                    case 0:
                                        onPicCodeRequired();
                                        break;
                                    case 1:
                                        mLoadingView.dismissLoadingView();
                                        showChangePhoneHint();
                                        break;
                                    case 2:
                                        openBindPhone();
                                        break;
                                    // Type 3 hands off to one-click verification when
                                    // ForgetPassWordUtils reports it is possible, marking the
                                    // origin as verify_phone_changebind. Otherwise it falls back
                                    // to the captcha flow.
                                    case 3:
                                        if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                                            Intent intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                                            intent.putExtra("comeType", "verify_phone_changebind");
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            onPicCodeRequired();
                                        }
                                        break;

                                    default:
                                        onPicCodeRequired();
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onOtherRet(BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData> entity, int ret) {
                            if (entity.getRet() == 1) {
                                onBackPressed();
                            }
                        }

                        @Override
                        public void onFail(Call<BaseEntity<VerifyMyPhoneTypeEntity.VerifyMyPhoneTypeData>> call, Throwable t, int errorCode) {
                            mLoadingView.showFailed(errorCode);
                        }

                        @Override
                        public void onAfter() {

                        }
                    });
        }
    }

    /**
     * Type 1 reveals the full-number field with a prompt containing the masked current phone. It
     * relabels the admin contact for users who forgot their number and hides the masked row and
     * both code rows.
     */
    public final void showChangePhoneHint() {

        // 返回type 1 时提示输入原手机号的完整号码。
        UserDataEntity userDataEntity = UserDataUtils.getInstance().getUserDataEntity();
        phoneDisplay.setVisibility(View.VISIBLE);
        phoneHintText.setVisibility(View.VISIBLE);
        phoneHintText.setMText(String.format("更换新号码前，请输入你的原手机号%s的完整号码以验证身份", StringUtils.maskPhone(userDataEntity.getPhone())));
        managerText.setText("忘记手机号？请联系");
        GroupHelper.setVisibility(dividers, View.GONE);
    }

    /**
     * Type 2 needs no re-verification, so the bind screen replaces this one.
     */
    public final void openBindPhone() {
        Intent intent = new Intent(mContext, BindPhoneActivity.class);
        startActivity(intent);
        finish();
    }
}
