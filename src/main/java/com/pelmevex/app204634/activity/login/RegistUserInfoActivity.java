/*
 * Runs the registration form where a new user enters a username, a password and a gender, and
 * sometimes an image captcha and privacy consent. init waits until AppSettings has a ready session
 * and then calls loadRegistInfo, which sets up the views and the progress dialog and reads the
 * registration mode. That mode decides whether a captcha is fetched. Each captcha response
 * replaces the shared sessKey, which submitRegist later sends with the form. When the register
 * call succeeds, the account is stored (after logging out any current user) and the avatar upload
 * screen opens with the chosen gender.
 */
package com.pelmevex.app204634.activity.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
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

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.login.v5_0.ImgVerifyCodeEntity;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.PrivacyTextUtil;
import com.pelmevex.app204634.util.ActivityStack;
import com.pelmevex.app204634.wedgit.WarningView;
import com.pelmevex.app204634.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.StringUtils;

import com.hulab.debugkit.DebugFunction;

import app.dialog.OneButtonDialog;

import network.api.LoginService;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.cyrofen.base.tondun.TDUtils;

import com.pelmevex.app204634.event.CodeOvertimeEvent;

import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import app.dialog.ProgressDialogFactory;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.retrofitutils.RetrofitUtils;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import retrofit2.Call;

/**
 * Acts as the focus listener for the password field so the password can be checked when that field
 * loses focus.
 */
public class RegistUserInfoActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * Created in initView, so it stays null until loadRegistInfo has run; submitRegist calls
     * show() on it without a null check.
     */
    public ProgressDialog progressDialog;

    @BindView(R.id.et_check)
    EditText et_check;// 验证码
    @BindView(R.id.imv_check)
    ImageView imv_check;// 验证码图片
    @BindView(R.id.warningview)
    WarningView mWarningView;
    @BindView(R.id.username)
    EditText mUsernameEditText;// 用户名
    @BindView(R.id.password)
    EditText mPasswordEditText;// 密码
    @BindView(R.id.icon_regist_baomi_userinfo)
    ImageView icon_regist_baomi;
    @BindView(R.id.icon_regist_female)
    ImageView icon_regist_female;
    @BindView(R.id.icon_regist_male)
    ImageView icon_regist_male;
    @BindView(R.id.tv_baomi_label_userinfo)
    TextView tv_baomi_label;
    @BindView(R.id.tv_female_label)
    TextView tv_female_label;
    @BindView(R.id.tv_male_label)
    TextView tv_male_label;
    @BindView(R.id.v_password_divider)
    View v_password_divider;
    @BindView(R.id.v_username_divider)
    View v_username_divider;
    @BindView(R.id.v_check_divider)
    View v_check_divider;
    @BindView(R.id.btn_next)
    VariableStateButton btn_next;
    @BindView(R.id.tv_privacy)
    TextView tv_privacy;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.ll_tiaokuan)
    LinearLayout ll_tiaokuan;
    @BindView(R.id.rl_check)
    RelativeLayout rl_check;
    @BindView(R.id.tv_des_privacy_register)
    TextView tv_des_privacy;
    @BindView(R.id.iv_select_privacy_register)
    ImageView iv_isselect_privacy;

    /**
     * Flipped by taps on iv_select_privacy_register and read only when needPrivacy is true.
     */
    public boolean isPrivacyChecked = false;// 是否勾选协议
    /**
     * Filled in validateAndSubmit from the trimmed field text and then read by the register
     * callbacks.
     */
    public String username;
    /**
     * Trimmed plain text, kept unencoded because the success path passes it to
     * AccountUtils.savePasswordAccount; only the request map gets the Base64 form.
     */
    public String password;
    /**
     * Taken from the "regist_key_phone_number" extra in initView; it falls back to "" when there
     * are no extras or the read throws.
     */
    public String phone;// 手机号

    /**
     * choseGender sets exactly one of these three flags for codes 0, 1 and 2; validateAndSubmit
     * refuses to submit when all three are false.
     */
    public boolean isMale = false;// 标志：是否选择了男性
    public boolean isFemale = false;// 标志：是否选择了女性
    public boolean isSecret = false;// 标志：是否选择了保密

    public boolean isEnabled = true;
    // 默认选中女性
    public int gender = 2;

    /**
     * Read from AppSettings in loadRegistInfo. With 1 or 2, the captcha row and the terms row are
     * hidden and no captcha is requested.
     */
    public int openPhoneReg; // 手机号注册模式
    /**
     * Set from the captcha response. Only the value 1 shows the captcha image; any other value
     * hides the row.
     */
    public int openImageVerify = 0; // 是否开启图片校验码
    /**
     * Starts empty, which asks the server for a new key. Each successful captcha response replaces
     * it, and it is sent with the registration and with every captcha refresh.
     */
    public String sessKey = ""; // 图片校验码key
    /**
     * Comes from the "canStPrivacy" extra; when the extra is missing it is false, and then the
     * consent checkbox is hidden and never checked.
     */
    public boolean needPrivacy = false;// 是否需要隐私提示


    /**
     * If the settings session is not ready yet, a full-screen loader is shown while settings load.
     * loadRegistInfo runs in the callback whether or not isSuccess is true, so the form is still
     * built after a failed settings load.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_regist_fill_info);
        // Binding must come after setContentView; otherwise the @BindView fields would find no
        // views and stay null.
        ButterKnife.bind(this);
        setSlideBack();
        if (AppSettings.getInstance().isSessionReady()) {
            loadRegistInfo();
        } else {
            mLoadingView.showFullLoading(true);
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuccess) {
                    mLoadingView.dismissLoadingView();
                    loadRegistInfo();
                }
            });
        }
    }

    /**
     * Blank input gives no warning here, because the empty case is reported by validateAndSubmit.
     * The warning appears only for non-empty text that StringUtils.isValidPassword rejects.
     */
    public final void verifyPassword() {
        String pwd = mPasswordEditText.getText().toString().trim();
        if (
                !StringUtils.isEmpty(pwd) && // 密码不为空
                        !StringUtils.isValidPassword(pwd)) {
            mWarningView.showWarning(getString(R.string.warn_password));
        }
    }

    /**
     * 加载隐私注册页信息
     */
    public final void loadRegistInfo() {
        // 是否需要勾选隐私协议
        if (getIntent() != null) {
            // Only when consent is needed does the description change and the checkbox appear;
            // isPrivacyChecked then starts false, so submitting goes through the confirm dialog.
            needPrivacy = getIntent().getBooleanExtra("canStPrivacy", false);
            if (needPrivacy) {
                tv_des_privacy.setText("我已阅读并同意");
                iv_isselect_privacy.setVisibility(View.VISIBLE);
            } else {
                iv_isselect_privacy.setVisibility(View.GONE);
            }
        }
        // Female is selected before the views are set up, so a gender flag is already true and the
        // gender check in validateAndSubmit passes even if the user never taps a gender.
        choseGender(2);
        // Must run before any submit, because it creates progressDialog and reads the phone extra.
        initView();
        initListener();
        // 调试功能：显示条款
        addDebugFunction(new DebugFunction("显示条款") {
            @Override
            public String call() throws Exception {
                ll_tiaokuan.setVisibility(View.VISIBLE);
                return null;
            }
        });
        // 手机号注册模式为1或2时隐藏验证码和条款
        openPhoneReg = AppSettings.getInstance().getOpenPhoneReg();
        // In modes other than 1 and 2, both rows are shown and a captcha is requested with an
        // empty key. The captcha response may hide rl_check again, and it dismisses the loader on
        // success or on another ret.
        if (openPhoneReg == 1 || openPhoneReg == 2) {
            rl_check.setVisibility(View.GONE);
            ll_tiaokuan.setVisibility(View.GONE);
        } else {
            rl_check.setVisibility(View.VISIBLE);
            ll_tiaokuan.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            getAllowOpenImageVerify_v5("");// 获取验证码
        }
    }

    /**
     * The checks run in order, and the first one that fails shows its warning and stops. Examples:
     * "12345678" has a valid length but matches [0-9]*, so it is rejected; "abcdefg" matches
     * [a-zA-Z]+ and is rejected; "abc123" is 6 characters and mixed, so it passes. Only then is
     * consent handled.
     */
    public final void validateAndSubmit() {
        try {
            username = mUsernameEditText.getText().toString().trim();
            password = mPasswordEditText.getText().toString().trim();
            // 用户名、密码不能为空
            if (StringUtils.isEmpty(username)) {
                mWarningView.showWarning(getResources().getString(R.string.input_username_empty));
                return;
            }
            if (StringUtils.isEmpty(password)) {
                mWarningView.showWarning(getResources().getString(R.string.input_password));
                return;
            }
            // 校验性别是否为空
            if (!isFemale && !isMale && !isSecret) {
                mWarningView.showWarning(getString(R.string.warn_regist_select_gender));
                return;
            } else {
                // 校验密码格式
                int passwordLength = password.length();
                // Allowed length is 6 to 16 characters inclusive, measured after trimming.
                if (passwordLength < 6) {
                    mWarningView.showWarning(getResources().getString(R.string.password_min));
                    return;
                }
                if (passwordLength > 16) {
                    mWarningView.showWarning(getResources().getString(R.string.password_max));
                    return;
                }
                // [0-9]* would also match an empty string, but an empty password has already
                // returned above, so this only rejects passwords made only of digits or only of
                // ASCII letters.
                if (password.matches("[0-9]*") || password.matches("[a-zA-Z]+")) {
                    mWarningView.showWarning(getResources().getString(R.string.password_style_msg));
                    return;
                }
            }
            // If consent is required but not ticked, the user is asked through ConfirmDialog, and
            // its confirm action submits directly without ticking the box.
            if (needPrivacy) {
                // 判断隐私是否勾选
                if (isPrivacyChecked) {
                    submitRegist();
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog(mContext);
                    confirmDialog.showConfirm(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            submitRegist();
                            return null;
                        }
                    });
                }
            } else {
                submitRegist();
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * 提交用户注册信息
     */
    public final void submitRegist() {
        // Taken as typed, without trimming, and sent even when the captcha row is hidden.
        String checkText = et_check.getText().toString(); // 验证码
        String black_box = TDUtils.getBlackBox(getApplicationContext());
        // Showing the dialog and disabling the inputs stops a second submit while the request is
        // running. onFail and the non-10004 branch of onOtherRet enable them again.
        progressDialog.show();
        setViewEnableStatus(false);
        Map<String, Object> map = new HashMap<>();
        map.put("username", username);// 用户名
        // The server receives the password Base64-encoded with the platform default charset, and
        // "encode" = 1 is sent alongside it; change both together. The plain password is still
        // kept for AccountUtils.savePasswordAccount below.
        String safePassword = Base64.encodeToString(password.getBytes(), Base64.DEFAULT);
        map.put("password", safePassword);// 密码
        map.put("gender", gender); // 用户设置的性别
        // This is the key from the latest captcha response, or "" if no captcha was ever fetched,
        // as in phone registration modes 1 and 2.
        map.put("sessKey", sessKey);// 验证码唯一标识
        map.put("phone", phone);
        map.put("needBindThird", 0);// 不绑定第三方
        map.put("code", checkText);// 图片验证码
        map.put("black_box", black_box);// 设备指纹标识
        map.put("encode", 1);
        RetrofitUtils.getInstance()
                .create(LoginService.class)
                .register(map)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errCode) {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            setViewEnableStatus(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                        if (null != progressDialog && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        if (baseEntity.getRet() == 0) {
                            if (baseEntity.getData() == null) {
                                Toast.makeText(mContext, "注册失败...", Toast.LENGTH_SHORT).show();
                            } else {
                                final UserDataEntity data = baseEntity.getData();
                                UmengAnalyticsUtils.uploadRegisterEvent(mContext, data, "phone");// 保存用户数据
                                // If another account is signed in, it is logged out first. Both
                                // onSuccess and onFailure then run the same steps, so registration
                                // goes on even if logout fails.
                                if (UserDataUtils.getInstance().isLogin()) {
                                    AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onSuccess() {
                                            // The new account is saved with the plain password and
                                            // its data is updated, the IM account is requested for
                                            // the new user id, and then the avatar screen opens
                                            // and this page closes.
                                            AccountUtils.savePasswordAccount(data, password);
                                            AccountUtils.updateAccountData_v5(data);
                                            LoginActivity.getImAccount(false,data.getUser_id());
                                            // 上传头像
                                            Intent intent = new Intent(mContext,
                                                    RegistUploadAvatarActivity.class);
                                            intent.putExtra("regist_key_gender", gender);
                                            startActivity(intent);
                                            finish();
                                        }

                                        @Override
                                        public void onFailure(String message) {
                                            // Same steps as onSuccess, so a failed logout does not
                                            // block moving on to the avatar screen.
                                            AccountUtils.savePasswordAccount(data, password);
                                            AccountUtils.updateAccountData_v5(data);
                                            LoginActivity.getImAccount(false,data.getUser_id());
                                            // 上传头像
                                            Intent intent = new Intent(mContext,
                                                    RegistUploadAvatarActivity.class);
                                            intent.putExtra("regist_key_gender", gender);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                                } else {
                                    // With no current session there is no logout, and the same
                                    // save, update and navigation steps run directly.
                                    AccountUtils.savePasswordAccount(data, password);
                                    AccountUtils.updateAccountData_v5(data);
                                    LoginActivity.getImAccount(false,data.getUser_id());
                                    // 上传头像
                                    Intent intent = new Intent(mContext,
                                            RegistUploadAvatarActivity.class);
                                    intent.putExtra("regist_key_gender", gender);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> model, int ret) {
                        // This is safe without a null check only because submitRegist has already
                        // shown the dialog.
                        progressDialog.dismiss();
                        // 假如校验码失败，需要先返回到上一页去重新获取验证码，然后才能做校验
                        if (ret == 10004) {
                            final OneButtonDialog dialog = new OneButtonDialog(mContext);
                            // The inputs stay disabled in this branch; the OK button posts
                            // CodeOvertimeEvent on the app bus and then closes this page.
                            dialog.showTitledContent("", "验证码已失效，请返回重新获取", "返回去获取");
                            dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    MyApplication.getBus().post(new CodeOvertimeEvent());
                                    finish();
                                }
                            });
                        } else {
                            // 图片校验码数据重新获取一遍，便于刷新
                            getAllowOpenImageVerify_v5(sessKey);
                            et_check.setText("");// 清空验证码
                            setViewEnableStatus(true);
                        }
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the code and then, for 0, 1 or 2, sets the matching flag and highlights that icon and
     * label while resetting the other two. For example, choseGender(1) sets isMale, shows the
     * selected male icon and greys the female and secret choices. Any other code is stored, but
     * the flags and views are left unchanged.
     */
    public void choseGender(int gender) {
        this.gender = gender;
        switch (gender) {
            case 0:
                isFemale = false;
                isMale = false;
                isSecret = true;
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_selected);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_gender_unselected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_gender_unselected));
                tv_baomi_label.setTextColor(getResources().getColor(
                        R.color.color_4B8DFF
                ));
                break;
            case 1:
                isMale = true;
                isFemale = false;
                isSecret = false;
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_selected);
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_normal);
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(
                        R.color.color_gender_unselected
                ));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_male_selected));
                tv_female_label.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_gender_unselected));
                break;
            case 2:
                isFemale = true;
                isMale = false;
                isSecret = false;
                icon_regist_baomi.setBackgroundResource(R.mipmap.icon_new_regist_baomi_normal);
                tv_baomi_label.setTextColor(getResources().getColor(
                        R.color.color_gender_unselected
                ));
                icon_regist_female.setBackgroundResource(R.mipmap.icon_new_regist_female_selected);
                icon_regist_male.setBackgroundResource(R.mipmap.icon_new_regist_male_normal);
                tv_female_label.setTextColor(ContextCompat.getColor(mContext, R.color.color_female_selected));
                tv_male_label.setTextColor(ContextCompat.getColor(mContext,
                        R.color.color_gender_unselected));
                break;
            default:
                break;
        }
    }

    /**
     * Only the username and password fields, the female and male icons, the service link and the
     * next button are toggled. The secret icon, the captcha field and the privacy checkbox are
     * left unchanged.
     */
    public final void setViewEnableStatus(boolean isEnable) {
        mUsernameEditText.setEnabled(isEnable);
        mPasswordEditText.setEnabled(isEnable);
        icon_regist_female.setEnabled(isEnable);
        icon_regist_male.setEnabled(isEnable);
        tv_service.setEnabled(isEnable);
        btn_next.setEnabled(isEnable);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Each gender icon and its label map to the same code. The consent image toggles
     * isPrivacyChecked and its picture, and the next button starts validation.
     */
    @OnClick({R.id.tv_female_label, R.id.tv_male_label, R.id.icon_regist_female, R.id.icon_regist_male,
            R.id.tv_service, R.id.tv_privacy, R.id.rl_finish, R.id.icon_regist_baomi_userinfo, R.id.tv_baomi_label_userinfo,
            R.id.iv_select_privacy_register, R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_regist_female:
            case R.id.tv_female_label:
                choseGender(2);
                break;
            case R.id.tv_male_label:
            case R.id.icon_regist_male:
                choseGender(1);
                break;
            case R.id.iv_select_privacy_register:
                // Flips the flag and swaps the checkbox image so the two always agree.
                if (isPrivacyChecked) {
                    isPrivacyChecked = false;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                } else {
                    isPrivacyChecked = true;
                    iv_isselect_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                }
                break;
            case R.id.tv_baomi_label_userinfo:
            case R.id.icon_regist_baomi_userinfo:
                choseGender(0);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_next:
                validateAndSubmit();
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;
            default:
                break;
        }
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered on ActivityStack here and removed in onDestroy, so the stack holds this page
        // only while it exists.
        ActivityStack.getInstance().push(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().remove(this);
    }

    public final void initListener() {
        // Registers the activity's onFocusChange on both text fields; the calls to
        // setOnFocusChangeListener further down replace these listeners.
        mUsernameEditText.setOnFocusChangeListener(this);
        mPasswordEditText.setOnFocusChangeListener(this);
        mUsernameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mUsernameEditText.getText().toString();
            }
        });
        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = mPasswordEditText.getText().toString();
            }
        });
        // 添加对应的分割线高亮代码
        mUsernameEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_username_divider.setBackgroundColor(getResources().getColor(
                            R.color.color_divider_selected));
                } else {
                    v_username_divider.setBackgroundColor(getResources().getColor(
                            R.color.color_divider_unselected));
                }
            }
        });
        // This replaces the activity as the password field's focus listener, so focus changes here
        // only recolor the password divider.
        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_password_divider.setBackgroundColor(getResources().getColor(
                            R.color.color_divider_selected));
                } else {
                    v_password_divider.setBackgroundColor(getResources().getColor(
                            R.color.color_divider_unselected));
                }
            }
        });
        // Gives the captcha field the same divider highlight while it has focus.
        et_check.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    v_check_divider.setBackgroundColor(getResources().getColor(
                            R.color.color_divider_selected));
                } else {
                    v_check_divider.setBackgroundColor(getResources().getColor(
                            R.color.color_divider_unselected));
                }
            }
        });
    }

    public final void initView() {
        try {
            // getExtras() returns null when the intent has no extras; the catch turns that, and
            // any other failure, into an empty phone.
            phone = getIntent().getExtras().getString("regist_key_phone_number", "");
        } catch (Exception e) {
            phone = "";
        }
        PrivacyTextUtil.INSTANCE.adjustTextSize(tv_des_privacy, tv_privacy, tv_service);
        // 初始化progressdialog
        progressDialog = ProgressDialogFactory.create(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage(getString(R.string.registering));
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 密码框失去焦点时校验密码
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.password:
                if (!hasFocus) {
                    verifyPassword();
                }
                break;
        }
    }

    /**
     * The parameter sessKey hides the field of the same name, so the callbacks use
     * RegistUserInfoActivity.this.sessKey to read or write the stored key. An empty key asks for a
     * new captcha session.
     */
    public final void getAllowOpenImageVerify_v5(final String sessKey) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessKey", sessKey);
        RetrofitUtils.getInstance()
                .create(LoginService.class)
                .getImageVerifyCode(map)
                .enqueue(new QfCallback<BaseEntity<ImgVerifyCodeEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<ImgVerifyCodeEntity>> call, Throwable t, int errCode) {
                        try {
                            if (mLoadingView != null) {
                                // On failure the loader shows an error state, and tapping it
                                // retries with whatever key is stored at that moment.
                                mLoadingView.showFailed(errCode);
                                mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuc(BaseEntity<ImgVerifyCodeEntity> baseEntity) {
                        try {
                            // The new key is stored before anything else so later refreshes and
                            // the registration use it. If getData() is null, the exception is
                            // caught and printed.
                            RegistUserInfoActivity.this.sessKey = baseEntity.getData().getSessKey();
                            openImageVerify = baseEntity.getData().getOpen();
                            if (openImageVerify == 1) {
                                rl_check.setVisibility(View.VISIBLE);
                                // Removes the JPEG data-URI prefix so only the Base64 image data
                                // is decoded into the bitmap.
                                String base64Image = baseEntity.getData().getCaptcha().replace(
                                        "data:image/jpeg;base64,",
                                        ""
                                );
                                byte[] decodedString = Base64.decode(
                                        base64Image.toString(),
                                        Base64.DEFAULT
                                );
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(
                                        decodedString,
                                        0,
                                        decodedString.length
                                );
                                imv_check.setImageBitmap(decodedByte);
                                // Tapping the image asks for a fresh captcha under the current
                                // key.
                                imv_check.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        getAllowOpenImageVerify_v5(RegistUserInfoActivity.this.sessKey);
                                    }
                                });
                            } else {
                                rl_check.setVisibility(View.GONE);
                            }
                            mLoadingView.dismissLoadingView();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ImgVerifyCodeEntity> model, int ret) {
                        // For other ret codes the loader is only dismissed; sessKey and the
                        // captcha row stay as they were.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }
}
