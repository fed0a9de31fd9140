/*
 * Runs a password-reset screen. On start it asks the server whether a picture code is needed, then
 * lets the user request a verification code and submit a new password with it. init binds the
 * views and listeners and then calls requestVerifyCode, which sets verifyState. That state decides
 * whether the picture-code row is shown and whether the code button needs a picture code first. A
 * successful code request starts a 90-second countdown that locks the code button. A successful
 * reset clears local account data through logoutUser and shows a dialog that opens the main tab
 * screen with a login flag.
 */
package com.pelmevex.app204634.activity.Setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.entity.BaseResultEntity;
import com.pelmevex.app204634.entity.login.VerifyCodeEntiry;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.umeng.message.UTrack;

import com.pelmevex.app204634.api.UserApi;
import com.pelmevex.app204634.api.VerifyCodeApi;
import com.cyrofen.base.wedgit.dialog.MessageDialog;
import com.pelmevex.app204634.event.LogoutEvent;
import com.pelmevex.app204634.entity.ResultCallback;
import com.cyrofen.base.util.UrlConfig;
import com.quadalio.qfimage.QfImage;
import com.pelmevex.app204634.util.UmengInitUtils;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.miterix.utilslibrary.StringUtils;
import com.cyrofen.base.util.VerifyTypeUtils;
import com.miterix.utilslibrary.ApplicationUtils;
import com.pelmevex.app204634.util.AccountUtils;
import com.miterix.dbhelper.utils.UserDataUtils;
import okhttp3.Request;

/**
 * The activity itself is the click listener for the submit button, the code button and the
 * change-picture row, so every tap goes through the switch in onClick.
 */
public class FindPasswordActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = FindPasswordActivity.class.getSimpleName();

    public LinearLayout        picCodeLayout;
    public LinearLayout        changePicLayout;
    public EditText            picCodeEdit; // 图片验证码输入框
    public EditText            verifyCodeEdit; // 短信验证码输入框
    public EditText            newPasswordEdit; // 新密码输入框
    public EditText            confirmPasswordEdit; // 确认新密码输入框
    public ImageView           picCodeImage; // 图形验证码图片
    public Toolbar             toolbar;
    public Button              nextButton; // 下一步提交
    public Button              getCodeButton; // 获取短信验证码/重新获取

    // ===========================================================
    // Variables
    // ===========================================================

    public InputMethodManager inputMethodManager;

    /**
     * A null value means no countdown is running. updateGetCodeButton only changes the button
     * while this is null, so the field doubles as a lock against a second timer.
     */
    public CountDownTimer countDownTimer;
    /**
     * One dialog is created on first use and reused by both requestSmsCode and
     * submitPasswordReset. Each caller sets its own message before showing it.
     */
    public ProgressDialog progressDialog;
    /**
     * 0 means no picture code is needed. requestVerifyCode sets it from the server's open value,
     * and onClick treats any non-zero value as needing a picture code.
     */
    public int         verifyState = 0;

    /**
     * Both request objects are created on first use and then kept for later calls.
     */
    public VerifyCodeApi<VerifyCodeEntiry>   verifyCodeRequest;
    public UserApi<BaseResultEntity> passwordRequest;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_code:
                // With no picture code needed, an empty string is sent; otherwise an empty
                // picture-code field stops the request with a toast.
                if (verifyState == 0) {
                    requestSmsCode("");
                } else {
                    String picCode = picCodeEdit.getText().toString();
                    if (TextUtils.isEmpty(picCode)) {
                        Toast.makeText(context, "请先填写图形验证码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    requestSmsCode(picCode);
                }
                break;
            case R.id.btn_next:
                // The picture code is read as it stands and passed on even when the picture-code
                // row is hidden.
                String picCode = picCodeEdit.getText().toString();
                String verifyCode = verifyCodeEdit.getText().toString();

                if (TextUtils.isEmpty(verifyCode)) {
                    Toast.makeText(context, "请填写验证码", Toast.LENGTH_SHORT).show();
                    return;
                }

                String password = newPasswordEdit.getText().toString();
                // Both fields are checked for emptiness before they are compared, so two empty
                // fields get the "fill in a password" message, not the mismatch one.
                if (TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPasswordEdit.getText().toString())) {
                    Toast.makeText(context, "请填写密码", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!password.equals(confirmPasswordEdit.getText().toString())) {
                    Toast.makeText(context, "输入密码不一致", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The length rule lives in StringUtils; the toast text gives the range as 6 to 16.
                if (!StringUtils.isPasswordLengthValid(password)) {
                    Toast.makeText(context, "密码输入在6位到16位之间", Toast.LENGTH_SHORT).show();
                    return;
                }

                submitPasswordReset(picCode, verifyCode, password);
                break;
            case R.id.ll_change_pic:
                // Loading a new image makes any typed answer stale, so the input field is cleared
                // after the refresh.
                refreshPicCode();
                picCodeEdit.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly; backClick also ends up here.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the button after the activity is gone.
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The order matters: bindViews must fill the fields before bindListeners and the toolbar
        // call use them, and requestVerifyCode comes last because its callback touches
        // picCodeLayout and picCodeImage.
        setContentView(R.layout.activity_find_password);
        setSlidrCanBack();
        bindViews();
        toolbar.setContentInsetsAbsolute(0, 0);
        bindListeners();
        requestVerifyCode();
    }

    // ===========================================================
    // Click Listener
    // ===========================================================

    public void backClick(View v) {
        onBackPressed();
    }


    public final void startCountDown() {
        // The timer runs 90 seconds with 1-second ticks. Each tick shows whole seconds by integer
        // division, so 45300 ms left becomes "45S后重新获取".
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getCodeButton.setText(String.format("%dS后重新获取", millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // This must be cleared before calling updateGetCodeButton(2), because that method
                // does nothing while the timer field is non-null.
                countDownTimer = null;
                updateGetCodeButton(2); // 重新获取验证码
            }
        };
        countDownTimer.start();
    }


    /**
     * 请求是否需要图形验证码
     */
    public final void requestVerifyCode() {
        // loadingView is checked for null before each use in this method and its callbacks.
        if (null != loadingView) loadingView.showLoading();

        if (verifyCodeRequest == null) {
            verifyCodeRequest = new VerifyCodeApi<>();
        }
        verifyCodeRequest.getPicCodeState(new ResultCallback<VerifyCodeEntiry>() {
            @Override
            public void onSuccess(VerifyCodeEntiry entiry) {
                super.onSuccess(entiry);
                // A non-zero ret shows the failed state, and tapping it re-runs this whole
                // request.
                if (entiry.getRet() != 0) {
                    if (null != loadingView) {
                        loadingView.showFailed(false, entiry.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestVerifyCode();
                            }
                        });
                    }
                } else {
                    if (null != loadingView) {
                        loadingView.dismissLoading();
                    }
                    // A missing data object leaves verifyState at its current value and the row as
                    // laid out.
                    if (null != entiry.getData()) {
                        verifyState = entiry.getData().getOpen();
                        // Only an open value of 1 loads the picture code; any other value hides
                        // the picture-code row.
                        if (verifyState == 1) {
                            refreshPicCode();
                        } else {
                            picCodeLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                // Failures while updating the loading view are caught and printed, so they don't
                // escape the network callback.
                try {
                    if (null != loadingView) {
                        loadingView.showError(errorCode);
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestVerifyCode();
                            }
                        });
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    /**
     * 更新验证码按钮状态
     * 1. 禁用
     * 2. 可以重新获取，启用
     * 3. 正在倒计时，禁用
     */
    public final void updateGetCodeButton(int state) {
        // The whole method is skipped while a countdown runs. For example, calling it with 3 twice
        // in a row starts only one timer.
        if (countDownTimer == null) {
            switch (state) {
                case 1: // 状态:禁用的
                    getCodeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                    getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                    getCodeButton.setClickable(false);
                    getCodeButton.setText(R.string.get_sms_code_with_space);
                    break;
                case 2: // 可以重新获取
                    getCodeButton.setBackgroundResource(R.drawable.corner_orange_hollow);
                    getCodeButton.setTextColor(getResources().getColor(R.color.color_ff6633));
                    getCodeButton.setClickable(true);
                    getCodeButton.setText(R.string.get_sms_code_with_space);
                    break;
                case 3: // 正在倒计时
                    getCodeButton.setBackgroundResource(R.drawable.corner_ddd_hollow);
                    getCodeButton.setTextColor(getResources().getColor(R.color.color_999999));
                    getCodeButton.setClickable(false);
                    // The first text shows the full 90 seconds before the timer's first tick
                    // replaces it.
                    getCodeButton.setText(String.format("%dS后重新获取", 90));
                    // The timer starts only after the button is made unclickable, so the code
                    // cannot be requested again during the countdown.
                    startCountDown();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 刷新获取图片验证码
     */
    public final void refreshPicCode() {
        // The image is fetched again from the same URL each time it is refreshed.
        // 路径由名字而来
        QfImage.getInstance().loadImage(picCodeImage, UrlConfig.buildUrl("v5_0/user/pic-code"));
    }

    /**
     * 绑定事件监听
     */
    public final void bindListeners() {
        nextButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        changePicLayout.setOnClickListener(this);

        // One watcher serves all four fields. It includes the picture-code field even though
        // updateButtonState does not read that field.
        picCodeEdit.addTextChangedListener(textWatcher);
        verifyCodeEdit.addTextChangedListener(textWatcher);
        newPasswordEdit.addTextChangedListener(textWatcher);
        confirmPasswordEdit.addTextChangedListener(textWatcher);
        // Touches on the toolbar hide the soft keyboard through touchListener.
        toolbar.setOnTouchListener(touchListener);
    }

    /**
     * 布局初始化
     */
    public final void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
        changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
        picCodeEdit = (EditText) findViewById(R.id.et_pic_code);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        newPasswordEdit = (EditText) findViewById(R.id.et_password_new);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_password_again);

        picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);

        nextButton = (Button) findViewById(R.id.btn_next);
        getCodeButton = (Button) findViewById(R.id.btn_code);
    }


    public final void updateButtonState() {
        // Only the verification code and the two password fields decide whether submit is enabled;
        // the picture code is checked later, in onClick.
        if (!TextUtils.isEmpty(verifyCodeEdit.getText()) &&
                !TextUtils.isEmpty(newPasswordEdit.getText()) &&
                !TextUtils.isEmpty(confirmPasswordEdit.getText())) {

            nextButton.setBackgroundResource(R.drawable.corner_orange);
            nextButton.setEnabled(true);
        } else {
            nextButton.setBackgroundResource(R.drawable.corner_gray);
            nextButton.setEnabled(false);
        }
    }

    public final void submitPasswordReset(String picCode, String verifyCode, String newPassword) {
        if (passwordRequest == null) {
            passwordRequest = new UserApi<>();
        }

        // The dialog may already exist from requestSmsCode, so the message is set again here on
        // every submit.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage("正在提交中。。。");
        progressDialog.show();

        passwordRequest.resetPassword(picCode, verifyCode, newPassword, new ResultCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                // The dialog is closed before ret is checked, so a non-zero ret just closes it
                // with no further message.
                progressDialog.dismiss();
                if (baseResultEntity.getRet() == 0) {
                    // Local account data is cleared before the success dialog appears, so the old
                    // session is gone whatever the user does next.
                    logoutUser();

                    MessageDialog dialog = new MessageDialog(context);
                    // The dialog cannot be cancelled, so the confirm button is the only way out of
                    // it.
                    dialog.setCancelable(false);
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(FindPasswordActivity.this, MainTabActivity.class);
                            // The should_login extra is passed to MainTabActivity along with the
                            // intent.
                            intent.putExtra("should_login", true);
                            startActivity(intent);
                        }
                    });
                    dialog.showMessage("修改登录密码成功之后,需要重新登录哟~", "确定");
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                progressDialog.dismiss();
            }
        });
    }

    /**
     * 请求获取短信验证码
     */
    public final void requestSmsCode(String picCode) {
        if (passwordRequest == null) {
            passwordRequest = new UserApi<>();
        }
        if (null == progressDialog) {
            // This creates the shared dialog with theme 0 if submitPasswordReset has not already
            // made one.
            progressDialog = new ProgressDialog(context, 0);
        }
        progressDialog.setMessage(getString(R.string.sending));
        progressDialog.show();

        // VerifyTypeUtils.getType() picks the endpoint: 0 calls sendSmsCode, and any other value
        // calls sendVerifyCode. Both pass 3 and the picture code and handle the result the same
        // way.
        if (VerifyTypeUtils.getType() == 0) {
            passwordRequest.sendSmsCode(3, picCode, new ResultCallback<BaseResultEntity>() {
                @Override
                public void onSuccess(BaseResultEntity baseResultEntity) {
                    super.onSuccess(baseResultEntity);
                    if (baseResultEntity.getRet() == 0) {
                        // On success, the old code is cleared, the 90-second lock starts, and a
                        // new picture image is loaded.
                        verifyCodeEdit.setText("");
                        updateGetCodeButton(3);
                        refreshPicCode();
                    }
                }

                @Override
                public void onError(Request request, Exception e, int errorCode) {
                    Toast.makeText(context, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    // The dialog is closed in onAfter, not in onSuccess or onError.
                    progressDialog.dismiss();
                }
            });
        } else {
            passwordRequest.sendVerifyCode(3, picCode, new ResultCallback<BaseResultEntity>() {
                @Override
                public void onSuccess(BaseResultEntity baseResultEntity) {
                    super.onSuccess(baseResultEntity);
                    if (baseResultEntity.getRet() == 0) {
                        verifyCodeEdit.setText("");
                        updateGetCodeButton(3);
                        refreshPicCode();
                    }
                }

                @Override
                public void onError(Request request, Exception e, int errorCode) {
                    // A failed request only shows a toast; the button keeps its state, so the user
                    // can try again right away.
                    Toast.makeText(context, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAfter() {
                    super.onAfter();
                    progressDialog.dismiss();
                }
            });
        }
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit in a watched field re-checks the submit button's enabled state.
            updateButtonState();
        }
    };


    public View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // 隐藏软键盘
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // 获得当前得到焦点的View
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    // The input method service is looked up once and cached in the field.
                    if (null == inputMethodManager) {
                        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the touch unconsumed, so the toolbar still handles it.
            return false;
        }
    };

    /**
     * 退出账号操作
     */
    public final void logoutUser() {
        // Cleanup runs only when at least one stored account exists; otherwise the method does
        // nothing.
        if (AccountUtils.getAllAccount().size() > 0) { // 有账号,则退出账号
            SystemCookieUtil.removeCookie(); // 清理旧的cookie
            try { //  移除别名
                // The push alias is the current uid turned into a string, deleted under the
                // user-id alias type. Any exception from this step is caught so the rest of the
                // cleanup still runs.
                UmengInitUtils.getmPushAgent(ApplicationUtils.getApp())
                        .deleteAlias("" + UserDataUtils.getInstance().getUid(), "kUMessageAliasTypeUserId", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                if (isSuccess == false && message != null) {
                                    String msg = "removeAlias--->" + message;
                                }
                            }
                        });
            } catch (Exception e) {
            }
            // User data and base settings are cleared, the cached forum list is emptied, a
            // LogoutEvent is posted on the app bus, and the tag set is cleared.
            UserDataUtils.getInstance().clearUserData();
            BaseSettingUtils.getInstance().clearBaseSetting();
            MyApplication.getParentForumsList().clear();
            MyApplication.getBus().post(new LogoutEvent());
            MyApplication.mTags.clear();
        }
    }

}
