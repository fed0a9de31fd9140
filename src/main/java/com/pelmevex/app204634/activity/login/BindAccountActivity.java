/*
 * Links an identity from a third-party sign-in, passed in through intent extras, to an existing
 * username and password account, then signs in with that identity. init waits for app settings
 * when the session is not ready, then calls setupContent, which reads the extras and attaches
 * listeners. The login button runs attemptLogin; on a ret of 0 its bind request leads to
 * loginWithThirdParty, and on success that leads to finishActivity. The identity fields, the
 * shared progress dialog and one reused toast carry state across these calls, and setFormEnabled
 * locks the inputs while each request is in flight.
 */
package com.pelmevex.app204634.activity.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app204634.wedgit.slideback.SwipePanel;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import network.api.LoginService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import app.dialog.ProgressDialogFactory;
import com.pelmevex.app204634.event.LoginSuccessEvent;
import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;
import com.miterix.dbhelper.utils.UserDataUtils;

import java.util.HashMap;
import java.util.Map;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class BindAccountActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.btn_finish)
    RelativeLayout btn_finish;
    @BindView(R.id.btn_login)
    VariableStateButton btn_login;
    @BindView(R.id.edit_password)
    EditText edit_password;
    @BindView(R.id.edit_username)
    EditText edit_username;
    public boolean firstLoad = true;
    /**
     * Starts empty, but initView overwrites it and the other identity fields with getStringExtra,
     * which yields null when the caller left that extra out.
     */
    public String openId = "";
    public ProgressDialog progressDialog;
    public String thirdLoginUsername = "";
    public String thirdPartyType = "";
    public Toast toast;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_forget)
    TextView tv_forget;
    @BindView(R.id.v_edit_password)
    View v_edit_password;
    @BindView(R.id.v_edit_username)
    View v_edit_username;

    public String unionId = "";
    public String nickname = "";

    /**
     * Reads the third-party identity from the intent and attaches listeners, and runs only once
     * settings are available. The forget-password link gets a click listener only when it is
     * shown, so a hidden link never reaches onClick. The hint set under getOpenNational is
     * replaced by updateUsernameHint, which setupContent calls straight after this method.
     */
    public final void initView() {
        if (ForgetPassWordUtils.isShowForgetPassWordButton(mContext)) {
            this.tv_forget.setVisibility(View.VISIBLE);
            this.tv_forget.setOnClickListener(this);
        } else {
            this.tv_forget.setVisibility(View.GONE);
        }
        this.openId = getIntent().getStringExtra("third_login_open_id");
        this.thirdPartyType = getIntent().getStringExtra("third_login_type");
        this.unionId = getIntent().getStringExtra("third_login_unionId");
        this.thirdLoginUsername = getIntent().getStringExtra("third_login_username");
        this.nickname = getIntent().getStringExtra("third_login_nickname");
        if (AppSettings.getInstance().getOpenNational() > 0) {
            this.edit_username.setHint("请输用户名");
        }
        LogUtils.e("BindAccountActivity", "initView===>>>mUnionId: " + this.unionId + "\nthirdLoginNickname===>" + this.nickname);
        initListener();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_account);
        // A full swipe closes a showing progress dialog and finishes the activity only when no
        // dialog is up; the null check covers a swipe before progressDialog is created further
        // down in init.
        setSlideBack(new SwipePanel.OnFullSwipeListener() {
            @Override
            public void onFullSwipe(SwipePanel swipePanel, int state) {
                if (BindAccountActivity.this.progressDialog == null || !BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.finish();
                } else {
                    BindAccountActivity.this.progressDialog.dismiss();
                }
            }
        });
        // Fills the @BindView fields from the layout set above, so the toolbar and every other
        // bound view is null until this runs and throws if an id is missing.
        ButterKnife.bind(this);
        this.toolbar.setContentInsetsAbsolute(0, 0);
        this.progressDialog = ProgressDialogFactory.create(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Built once and reused: loginWithThirdParty shows it and the login request's onAfter
        // cancels it.
        this.toast = Toast.makeText(this, "绑定成功", Toast.LENGTH_SHORT);
        // setupContent runs at once when the session is ready. Otherwise it waits behind the
        // loading view until settings load, and it runs even when isSuc is false, so the form is
        // not left unset on a failed load.
        if (AppSettings.getInstance().isSessionReady()) {
            setupContent();
        } else {
            this.mLoadingView.showLoading(true);
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean isSuc) {
                    BindAccountActivity.this.mLoadingView.dismissLoadingView();
                    BindAccountActivity.this.setupContent();
                }
            });
        }
    }

    /**
     * Starts with updateLoginButtonState so the button is disabled while either field is still
     * empty; the watchers below keep it in step with every edit, and the focus listeners only
     * recolor the divider under each field.
     */
    public final void initListener() {
        this.btn_finish.setOnClickListener(this);
        this.btn_login.setOnClickListener(this);
        updateLoginButtonState();
        this.edit_username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    BindAccountActivity.this.v_edit_username.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    BindAccountActivity.this.v_edit_username.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        this.edit_username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BindAccountActivity.this.updateLoginButtonState();
            }
        });
        this.edit_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    BindAccountActivity.this.v_edit_password.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_selected));
                } else {
                    BindAccountActivity.this.v_edit_password.setBackgroundColor(BindAccountActivity.this.getResources().getColor(R.color.color_divider_unselected));
                }
            }
        });
        this.edit_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                BindAccountActivity.this.updateLoginButtonState();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three handled here are ignored; the forget link only reaches this
        // method when initView registered it.
        int id = v.getId();
        if (id != R.id.btn_finish) {
            if (id != R.id.btn_login) {
                if (id == R.id.tv_forget) {
                    ForgetPassWordUtils.jumpForgetPassWordActivity(this.mContext);
                }
            } else {
                attemptLogin();
            }
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Both fields are trimmed before the empty checks, so input of only spaces, which still
     * enables the button, is rejected here with a toast; for example " bob " is sent as "bob".
     */
    public final void attemptLogin() {
        String userid = this.edit_username.getText().toString().trim();
        String pwd = this.edit_password.getText().toString().trim();
        if (StringUtils.isEmpty(userid)) {
            Toast.makeText(this, "用户名不能为空！", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(pwd)) {
            Toast.makeText(this, "密码不能为空！", Toast.LENGTH_SHORT).show();
        } else {
            // An empty unionId is turned into null in the field itself, so the bind request, the
            // later login request and the saved account all carry null rather than an empty
            // string.
            if (StringUtils.isEmpty(this.unionId)) {
                this.unionId = null;
            }
            bindThirdPartyAccount(this.thirdPartyType, this.openId, this.unionId, this.nickname, "" + userid, "" + pwd);
        }
    }

    /**
     * Locks the form and shows the dialog, then posts the identity plus credentials through
     * LoginService.bindPlatformAccount. Only a ret of 0 moves on to loginWithThirdParty. Failures
     * and other ret values do nothing beyond onAfter, which unlocks the form and dismisses the
     * dialog.
     */
    public final void bindThirdPartyAccount(String thirdPartyType2, String openId2, String unionId2, String nickname2, String username, String password) {
        setFormEnabled(false);
        this.progressDialog.setMessage("正在绑定账号");
        this.progressDialog.show();
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", thirdPartyType2);
        map.put("openId", openId2);
        map.put("unionId", unionId2);
        // The nickname key carries the third_login_nickname extra here, while loginWithThirdParty
        // sends third_login_username under the same key.
        map.put("nickname", nickname2);
        map.put("username", username);
        map.put("password", password);
        RetrofitUtils.getInstance().create(LoginService.class).bindPlatformAccount(map).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                BindAccountActivity.this.setFormEnabled(true);
                if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.progressDialog.dismiss();
                }
            }

            @Override
            public void onSuc(BaseEntity<String> response) {
                if (response.getRet() == 0) {
                    BindAccountActivity.this.loginWithThirdParty();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpResultCode) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> response, int ret) {
            }
        });
    }

    /**
     * The order decides the final hint: updateUsernameHint runs after initView and overrides any
     * hint initView set.
     */
    public final void setupContent() {
        initView();
        updateUsernameHint();
    }

    public final void updateUsernameHint() {
        this.edit_username.setHint("请输入用户名/" + getString(R.string.verify_phone));
    }

    /**
     * Signs in with the third-party identity alone, without the password. The dialog message
     * changes only if the dialog is still showing, so if the bind callback already dismissed it,
     * this login runs with no visible dialog.
     */
    public final void loginWithThirdParty() {
        setFormEnabled(false);
        this.toast.show();
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.setMessage("绑定账号成功，正在登录");
            this.progressDialog.show();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("thirdPartyType", this.thirdPartyType);
        map.put("openId", this.openId);
        map.put("unionId", this.unionId);
        map.put("nickname", this.thirdLoginUsername);
        RetrofitUtils.getInstance().create(LoginService.class).thirdLogin(map).enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> response) {
                // On ret 0 the same completion runs on one of three paths: straight away when
                // nobody is logged in, or after AccountUtils.logout ends when someone is, whether
                // that logout succeeds or fails. The completion stores the returned account with
                // the identity, fetches the IM account for the user id, posts LoginSuccessEvent on
                // the app bus and leaves the screen.
                if (response.getRet() == 0) {
                    final UserDataEntity userData = response.getData();
                    if (UserDataUtils.getInstance().isLogin()) {
                        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess() {
                                AccountUtils.saveThirdAccount(userData, BindAccountActivity.this.thirdPartyType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                                AccountUtils.mobSignIn(BindAccountActivity.this.thirdPartyType, userData.getUser_id());
                                AccountUtils.updateAccountData_v5(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                BindAccountActivity.this.progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginSuccessEvent());
                                BindAccountActivity.this.finishActivity();
                            }

                            @Override
                            public void onFailure(String errormsg) {
                                AccountUtils.saveThirdAccount(userData, BindAccountActivity.this.thirdPartyType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                                AccountUtils.mobSignIn(BindAccountActivity.this.thirdPartyType, userData.getUser_id());
                                AccountUtils.updateAccountData_v5(userData);
                                LoginActivity.getImAccount(false, userData.getUser_id());
                                BindAccountActivity.this.progressDialog.dismiss();
                                MyApplication.getBus().post(new LoginSuccessEvent());
                                BindAccountActivity.this.finishActivity();
                            }
                        });
                        // Returns so that the completion below does not also run while the logout
                        // is still pending.
                        return;
                    }
                    AccountUtils.saveThirdAccount(userData, BindAccountActivity.this.thirdPartyType, BindAccountActivity.this.openId, BindAccountActivity.this.unionId);
                    AccountUtils.mobSignIn(BindAccountActivity.this.thirdPartyType, userData.getUser_id());
                    AccountUtils.updateAccountData_v5(userData);
                    LoginActivity.getImAccount(false, userData.getUser_id());
                    BindAccountActivity.this.progressDialog.dismiss();
                    MyApplication.getBus().post(new LoginSuccessEvent());
                    BindAccountActivity.this.finishActivity();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int httpResultCode) {
                // Only request failures show a message; a nonzero ret goes to onOtherRet, which
                // does nothing.
                Toast.makeText(BindAccountActivity.this, BindAccountActivity.this.mContext.getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> response, int ret) {
            }

            // Cancels the success toast along with the dialog, whichever way the request ends.
            @Override
            public void onAfter() {
                BindAccountActivity.this.setFormEnabled(true);
                if (BindAccountActivity.this.progressDialog != null && BindAccountActivity.this.progressDialog.isShowing()) {
                    BindAccountActivity.this.progressDialog.dismiss();
                }
                if (BindAccountActivity.this.toast != null) {
                    BindAccountActivity.this.toast.cancel();
                }
            }
        });
    }

    public final void finishActivity() {
        // When ActivityUtils reports this as the last activity, the main tab screen is started
        // first so that finishing does not leave the task with no screen.
        if (ActivityUtils.isLastActivity()) {
            startActivity(new Intent(this, MainTabActivity.class));
        }
        finish();
    }

    /**
     * Also disables the forget link so that no navigation starts mid-request. Re-enabling
     * btn_login here skips the empty-field rule; the rule still holds, because a request only
     * starts after attemptLogin found both fields non-empty, and the fields cannot change while
     * disabled.
     */
    public final void setFormEnabled(boolean enabled) {
        this.edit_username.setEnabled(enabled);
        this.edit_password.setEnabled(enabled);
        this.btn_login.setEnabled(enabled);
        this.tv_forget.setEnabled(enabled);
    }

    public final void updateLoginButtonState() {
        // Checks raw, untrimmed text, so a username of "   " enables the button and attemptLogin
        // rejects it; enabled and clickable are always set together.
        if (TextUtils.isEmpty(this.edit_username.getText()) || TextUtils.isEmpty(this.edit_password.getText())) {
            this.btn_login.setEnabled(false);
            this.btn_login.setClickable(false);
            return;
        }
        this.btn_login.setEnabled(true);
        this.btn_login.setClickable(true);
    }
}
