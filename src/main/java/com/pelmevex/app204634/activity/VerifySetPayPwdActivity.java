/*
 * Verifies the signed-in user with an SMS code, optionally guarded by an image captcha, and on
 * success opens NewSetPayPwdActivity and closes itself. init inflates the layout, finds views,
 * wires listeners and then asks the server through isAllowOpenImageVerify_v5 whether a captcha is
 * needed. The reply fills the shared sessKey and captchaMode fields and shows or hides the captcha
 * row. The get-code tap sends those values through sendSmsCode, whose success starts a countdown
 * that locks the get-code label. The next tap checks the typed code against the stored phone, and
 * onResume shows the masked phone or offers to bind one.
 */
package com.pelmevex.app204634.activity;

import android.app.ProgressDialog;
import android.content.Intent;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;

import network.api.LoginService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.retrofitutils.RetrofitUtils;

/**
 * Registers itself as the click listener for all four tappable views, so onClick dispatches by
 * view id.
 */
public class VerifySetPayPwdActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    /**
     * Fetched lazily on the first toolbar touch and then reused.
     */
    public InputMethodManager inputMethodManager;

    public TextView getCodeView;
    public VariableStateButton nextButton;
    public EditText smsCodeEdit;
    public EditText picCodeEdit;
    public TextView tipsView;
    public TextView changeMobileView;

    public ImageView picCodeImage;
    public LinearLayout changePicLayout;
    public LinearLayout picCodeLayout;
    /**
     * Overwritten by every captcha reply; onClick reads it to decide whether the picture text must
     * be filled in before an SMS is requested.
     */
    public int captchaMode = 0; // 0表示不用图形验证码，1表示用图形验证码
    /**
     * Starts empty and is sent back on every captcha request as well as with the SMS request.
     */
    public String sessKey = ""; // 图形验证码的sesskey，下次获取短信验证码时需要用到

    /**
     * Created on first use and shared by the SMS request and the code check.
     */
    public ProgressDialog progressDialog;
    /**
     * Non-null only while a countdown runs; updateGetCodeButton ignores every state change while
     * it is set.
     */
    public CountDownTimer countDownTimer;

    /**
     * Only sets the first label text; startCountDown has its own 90000 ms length, so both must
     * change together.
     */
    public static final int COUNTDOWN_SECONDS = 90;
    /**
     * Values accepted by updateGetCodeButton; any other value leaves the label unchanged.
     */
    public static final int STATE_DISABLED = 1;
    public static final int STATE_ENABLED = 2;
    public static final int STATE_COUNTING = 3;

    /**
     * Built on the first resume that finds no phone and reused on later resumes.
     */
    public Custom2btnDialog bindDialog;

    /**
     * Shared by both input fields, but the result depends only on the SMS field, so edits to the
     * picture field merely trigger a recheck.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            refreshNextButton();
        }
    };

    /**
     * Closes the keyboard when the toolbar is pressed; returning false leaves the touch unconsumed
     * so the toolbar still handles it.
     */
    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // Both the focused view and its window token are checked because
                // hideSoftInputFromWindow needs a token.
                if (VerifySetPayPwdActivity.this.getCurrentFocus() != null
                        && VerifySetPayPwdActivity.this.getCurrentFocus().getWindowToken() != null) {
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(VerifySetPayPwdActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            return false;
        }
    };

    /**
     * Greys the next button to 0.8 alpha and blocks taps while the SMS field is empty. It runs
     * only on text changes, so before the first edit the button keeps its layout state; onClick
     * repeats the empty check for that case.
     */
    public final void refreshNextButton() {
        if (TextUtils.isEmpty(smsCodeEdit.getText())) {
            nextButton.setAlpha(0.8f);
            nextButton.setClickable(false);
        } else {
            nextButton.setAlpha(1f);
            nextButton.setClickable(true);
        }
    }

    /**
     * Runs for 90000 ms with a tick every 1000 ms. onTick shows whole seconds left by integer
     * division, so 89400 ms becomes 89S.
     */
    public final void startCountDown() {
        countDownTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long l) {
                getCodeView.setText(String.format("%dS后重获", l / 1000));
            }

            @Override
            public void onFinish() {
                // Cleared before the state change because updateGetCodeButton returns early while
                // a timer is stored.
                countDownTimer = null;
                updateGetCodeButton(STATE_ENABLED);
            }
        };
        countDownTimer.start();
    }

    /**
     * Shows the loading view, which the captcha reply then hides or turns into an error; the first
     * call sends an empty sessKey.
     */
    public final void initImageVerify() {
        // 获取 sesskey 和图形验证码
        if (mLoadingView != null) {
            mLoadingView.showLoading();
        }
        isAllowOpenImageVerify_v5(sessKey);
    }

    /**
     * Must follow findViews, since every field used here is null until then.
     */
    public final void bindListeners() {
        nextButton.setOnClickListener(this);
        getCodeView.setOnClickListener(this);
        changeMobileView.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);
        picCodeEdit.addTextChangedListener(textWatcher);
        smsCodeEdit.addTextChangedListener(textWatcher);
        toolbar.setOnTouchListener(touchListener);
    }

    public final void findViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        changePicLayout = findViewById(R.id.ll_change_pic);
        picCodeLayout = findViewById(R.id.ll_pic_code);
        getCodeView = findViewById(R.id.get_code);
        picCodeEdit = findViewById(R.id.et_pic_code);
        smsCodeEdit = findViewById(R.id.et_sms_code);
        picCodeImage = findViewById(R.id.iv_pic_code);
        nextButton = findViewById(R.id.btn_next);
        tipsView = findViewById(R.id.tv_tips);
        changeMobileView = findViewById(R.id.tv_change_mobile);
    }

    /**
     * Sends the picture text, empty when no captcha is shown, together with the current sessKey
     * and type 1.
     */
    public final void sendSmsCode(String pictureCode) {

        // The spinner dialog is built once and then reused across requests.
        if (progressDialog == null) {
            progressDialog = ProgressDialogFactory.create(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();

        Map<String, Object> smsParams = new HashMap<>();
        smsParams.put("code", pictureCode);
        smsParams.put("sessKey", sessKey);
        smsParams.put("type", 1);
        RetrofitUtils.getInstance()
                .create(LoginService.class)
                .sendVerifyCode(smsParams)
                .enqueue(new QfCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> data) {
                        // 请求成功，计时开始
                        updateGetCodeButton(STATE_COUNTING);
                    }

                    // Any other result code fetches a fresh captcha with the stored sessKey and
                    // clears the typed picture text so the user enters the new one.
                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int result) {
                        isAllowOpenImageVerify_v5(sessKey);
                        picCodeEdit.setText("");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int result) {
                        Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
                    }

                    // Dismisses the spinner shown at the start of this request.
                    @Override
                    public void onAfter() {
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * The early return means that while counting, neither a repeat success nor any other call can
     * restart or reset the label; it is freed only after onFinish clears the timer.
     */
    public final void updateGetCodeButton(int state) {
        if (countDownTimer != null) {
            return;
        }
        switch (state) {
            case STATE_DISABLED:
                getCodeView.setTextColor(getResources().getColor(R.color.color_999999));
                getCodeView.setClickable(false);
                getCodeView.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_ENABLED:
                getCodeView.setTextColor(getResources().getColor(R.color.color_507DAF));
                getCodeView.setClickable(true);
                getCodeView.setText(R.string.get_sms_code_with_space);
                break;
            case STATE_COUNTING:
                getCodeView.setTextColor(getResources().getColor(R.color.color_999999));
                getCodeView.setClickable(false);
                // Sets the label to 90S at once so it does not keep the old text until the first
                // tick.
                getCodeView.setText(String.format("%dS后重获", COUNTDOWN_SECONDS));
                startCountDown();
                break;
        }
    }

    public final void initTextHints() {
        changeMobileView.setText("更换手机号");
        smsCodeEdit.setHint("输入短信验证码");
    }

    public void backClick(View view) {
        onBackPressed();
    }

    /**
     * Order matters: the layout must be set before findViews, views must exist before insets and
     * listeners, and the captcha request comes last so its reply finds the captcha views in place.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_set_pay_pwd);
        setSlideBack();
        findViews();
        toolbar.setContentInsetsAbsolute(0, 0);

        bindListeners();

        initImageVerify();
        initTextHints();
    }

    /**
     * Requests captcha state for the given sessKey. The reply replaces sessKey and captchaMode;
     * open 1 shows the row and decodes the image, while any other value hides the row so get-code
     * sends an empty picture code.
     */
    public void isAllowOpenImageVerify_v5(String currentSessKey) {
        Map<String,Object> params = new HashMap<>();
        params.put("sessKey",currentSessKey);
        RetrofitUtils.getInstance().create(LoginService.class).getImageVerifyCode(params).enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
            @Override
            public void onSuc(BaseEntity<ImgVerifyCodeEntity> data) {
                try {
                    if (mLoadingView != null) {
                        mLoadingView.hideLoading();
                    }
                    // A reply without data leaves sessKey, captchaMode and the row as they were.
                    if (data.getData() != null) {
                        sessKey = data.getData().getSessKey();
                        captchaMode = data.getData().getOpen(); // 是否开启图形验证码，0-不开启，1-开启
                        if (captchaMode == 1) {
                            picCodeLayout.setVisibility(View.VISIBLE);
                            // Strips the JPEG data-URI prefix so only Base64 text reaches the
                            // decoder.
                            String imgContent = data.getData().getCaptcha().replace("data:image/jpeg;base64,","");
                            byte[] bytes = Base64.decode(imgContent, Base64.DEFAULT);
                            picCodeImage.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        } else {
                            picCodeLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception exception) {
                    // A missing captcha or bad Base64 ends up here after sessKey and captchaMode
                    // were already updated.
                    exception.printStackTrace();
                }
            }

            @Override
            public void onAfter() {

            }

            // Turns the loading view into an error state whose retry repeats the request with the
            // sessKey current at tap time.
            @Override
            public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int result) {
                if (mLoadingView != null) {
                    mLoadingView.showError(result);
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isAllowOpenImageVerify_v5(sessKey);
                        }
                    });
                }
            }

            // Same retry handling for a non-success result code, showing the returned ret value.
            @Override
            public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> entity, int result) {
                if (mLoadingView != null) {
                    mLoadingView.showStatus(false, entity.getRet());
                    mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isAllowOpenImageVerify_v5(sessKey);
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // With a captcha shown, an empty picture field stops the request before any network
            // call.
            case R.id.get_code: // 获取短信验证码
                if (captchaMode == 0) { // 不用图形验证码
                    sendSmsCode("");
                } else { // 需要用图形验证码
                    String picCode = picCodeEdit.getText().toString();
                    if (TextUtils.isEmpty(picCode)) {
                        Toast.makeText(mContext, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    sendSmsCode(picCode);
                }
                break;
            // Re-checks for an empty code, since the button may still be clickable before any text
            // change.
            case R.id.btn_next: // 进入下一步
                String smsCode = smsCodeEdit.getText().toString();
                if (TextUtils.isEmpty(smsCode)) {
                    Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (progressDialog == null) {
                    progressDialog = ProgressDialogFactory.create(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(getString(R.string.sending));
                progressDialog.show();
                // The phone comes from the stored user record; without a record an empty phone is
                // sent.
                UserDataEntity entity = UserDataUtils.getInstance().getUserDataEntity();
                String phone = "";
                if (entity != null) {
                    phone = entity.getPhone();
                    LogUtils.info("http_log",entity.getPhone());
                }
                Map<String, Object> params = new HashMap<>();
                try {
                    params.put("type", "1");
                    params.put("code", smsCode);
                    params.put("phone", ""+phone);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                RetrofitUtils.getInstance().create(LoginService.class).checkVerifyCode(params).enqueue(new QfCallback<BaseEntity<String>>() {
                    // Finishing after starting the next screen removes this one from the back
                    // stack.
                    @Override
                    public void onSuc(BaseEntity<String> data) {

                        startActivity(new Intent(mContext, NewSetPayPwdActivity.class));
                        finish();
                    }

                    // Mirrors the SMS request: a rejected code refreshes the captcha and clears
                    // its text.
                    @Override
                    public void onOtherRet(BaseEntity<String> entity, int result) {
                        isAllowOpenImageVerify_v5(sessKey);
                        picCodeEdit.setText("");
                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int result) {

                    }

                    // Dismisses only if still showing, since the dialog is shared with
                    // sendSmsCode.
                    @Override
                    public void onAfter() {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                });
                break;
            // Fetches a new captcha image and clears the old answer.
            case R.id.ll_change_pic:
                isAllowOpenImageVerify_v5(sessKey);
                picCodeEdit.setText("");
                break;
            // This screen stays open, so returning triggers onResume, which re-reads the phone.
            case R.id.tv_change_mobile:
                startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
                break;
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops ticks that would otherwise keep writing to the label after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Read on each resume so a phone bound in another screen is picked up; with no user record
        // nothing here changes.
        UserDataEntity entity = UserDataUtils.getInstance().getUserDataEntity();
        if (entity != null) {
            if (!TextUtils.isEmpty(entity.getPhone())) {
                tipsView.setText("为保障您的支付安全，我们将会发送验证码至您绑定的手机 ".concat(StringUtils.maskPhone(entity.getPhone())));
            } else {
                if (bindDialog == null) {
                    bindDialog = new Custom2btnDialog(mContext);
                }
                // Content and both listeners are reset on every resume that finds no phone.
                bindDialog.setContent("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
                bindDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindDialog.dismiss();
                        ForgetPassWordUtils.jumpBindPhoneActivity(mContext);
                    }
                });
                // Cancelling both closes the dialog and finishes this activity.
                bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bindDialog.dismiss();
                        finish();
                    }
                });
            }
        }
    }
}
