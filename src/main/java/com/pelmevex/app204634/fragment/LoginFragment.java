/*
 * Drives the account-and-password login screen, plus QQ, Weibo and WeChat login buttons, a
 * dropdown of saved accounts and an optional privacy-agreement checkbox. The host calls
 * getLayoutId, which picks a layout and caches the login style. Then init waits for app settings
 * before applyLoginArguments builds the views through initLoginViews, bindListeners and
 * showAccountDropdown. A password login goes attemptLogin, then the privacy gate, then doLogin and
 * requestLogin, and every success path ends in navigateAfterLogin. Third-party logins arrive as
 * Webview_ThirdWebLoginEvent on the app bus and go to requestThirdPartyLogin. The fragment
 * registers on that bus in applyLoginArguments and unregisters in onDestroy.
 */
package com.pelmevex.app204634.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.adapter.LoginDropDownAdapter;
import com.pelmevex.app204634.activity.login.LoginSmsActivity;
import com.pelmevex.app204634.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app204634.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.util.LoginBackgroundUtil;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.PrivacyTextUtil;
import com.pelmevex.app204634.util.ThirdLoginUtils;
import com.pelmevex.app204634.wedgit.BindAccountDialog;
import com.pelmevex.app204634.wedgit.ClearableEditText;
import com.pelmevex.app204634.wedgit.WarningView;
import com.pelmevex.app204634.wedgit.dialog.ConfirmDialog;
import com.pelmevex.app204634.wedgit.dialog.OneButtonDialog;
import com.google.android.material.snackbar.Snackbar;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.util.DrawableTintUtil;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.pelmevex.app204634.util.UmengAnalyticsUtils;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import network.api.LoginService;

import app.dialog.ProgressDialogFactory;
import app.holder.CounterHolder;
import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import com.cyrofen.base.tondun.TDUtils;
import retrofit2.Call;
import tracking.TrackerRegistry;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class LoginFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.username)
    ClearableEditText etUserName;
    @BindView(R.id.password)
    ClearableEditText etPassword;
    @BindView(R.id.con)
    RelativeLayout rlThirdloginTip;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.btn_qq)
    ImageView btnQq;
    @BindView(R.id.btn_weibo)
    ImageView btnWeibo;
    @BindView(R.id.btn_weixin)
    ImageView btnWeixin;
    @BindView(R.id.regist)
    TextView tvRegister;
    @BindView(R.id.forget)
    TextView tvForget;
    @BindView(R.id.btn_login)
    VariableStateButton btnLogin;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.rl_drop)
    RelativeLayout rlDrop;
    @BindView(R.id.linear_name)
    LinearLayout linearName;
    @BindView(R.id.image_dropdown)
    ImageView imageDropdown;
    @BindView(R.id.warningview)
    WarningView warningView;
    @BindView(R.id.tv_sms_login)
    TextView tvSmsLogin;
    @BindView(R.id.giv_bg)
    ImageView givBg;

    /**
     * Built only by showAccountDropdown, so it stays null when there are no saved accounts; the
     * rl_drop click checks for null before using it.
     */
    private PopupWindow loginDropdownPopup;
    /**
     * Set after the first failed password login shows a snackbar; nothing here resets it, so every
     * later failure in this fragment's life shows the SMS-suggestion dialog instead.
     */
    private boolean loginErrorShown = false;
    /**
     * Created lazily in onEvent and reused for every authorisation notice;
     * requestThirdPartyLogin's onAfter cancels it.
     */
    private Toast toast;
    /**
     * Created in initLoginViews; doLogin shows it without a null check, so initLoginViews must
     * have run before any password login starts.
     */
    private ProgressDialog loginProgressDialog;
    /**
     * Shown while requestThirdPartyLogin is in flight; onAfter dismisses it if it is still
     * showing.
     */
    private ProgressDialog authProgressDialog;
    /**
     * Created on the first repeated login failure and reused afterwards; showLoginFailDialog
     * rebinds its button listeners each time.
     */
    private BindAccountDialog failDialog;
    /**
     * Cached by getLayoutId; the value "1" selects the no-background layout and the alternate icon
     * sets used by the checkbox and dropdown arrow.
     */
    private String loginStyle;
    /**
     * Looked up only when the login style is "1", the same case in which bindListeners installs
     * the focus listeners that recolour it.
     */
    private View usernameUnderline;
    private View passwordUnderline;
    /**
     * Read from the "fill_account" argument in applyLoginArguments before initLoginViews runs, so
     * it decides whether the first saved account is pre-filled.
     */
    private boolean fillAccount = true;// 是否自动填充上次登录的账号和密码，默认是填充
    /**
     * Comes from the "canStPrivacy" argument, which defaults to true when arguments exist. When
     * true, every login path needs privacyAgreed or a confirmation through checkPrivacyThen.
     */
    private boolean canStPrivacy=false;
    @BindView(R.id.tv_privacy)
    VariableStateButton tvPrivacy;
    @BindView(R.id.tv_service)
    VariableStateButton tvService;
    @BindView(R.id.tv_des_privacy)
    TextView tvDescPrivacy;
    @BindView(R.id.iv_select_privacy_login)
    ImageView iv_privacy;
    /**
     * Toggled only by the iv_select_privacy_login click; checkPrivacyThen does not set it, so
     * declining the checkbox means confirming again on each attempt.
     */
    private boolean privacyAgreed = false;

    /**
     * Besides choosing the layout, stores loginStyle in the field that onClick and the popup
     * dismiss listener read later.
     */
    @Override
    public int getLayoutId() {
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            return R.layout.fragment_login_nobg;
        }
        return R.layout.fragment_login;
    }

    /**
     * With settings already loaded, the form is set up at once. Otherwise a loading view is shown
     * whose back button leaves through navigateAfterLogin. The form is set up once loadSettings
     * reports back, whether or not loading succeeded.
     */
    @Override
    public void init() {
        if (AppSettings.getInstance().isSessionReady()) {
            applyLoginArguments();
        } else {
            loadingView.setOnBackClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateAfterLogin();
                }
            }, 0);
            loadingView.showLoading(false);
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean success) {
                    loadingView.dismissLoadingView();
                    loadingView.hideBack();
                    applyLoginArguments();
                }
            });
        }
    }

    public static LoginFragment newInstance(Bundle bundle) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Toggles clickability, not the enabled state, and works on untrimmed text. A password of "  "
     * makes the button clickable, but attemptLogin trims it and shows the empty-password warning.
     */
    private void refreshLoginButtonState() {
        String name = etUserName.getText().toString();
        String password = etPassword.getText().toString();
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(password)) {
            btnLogin.setClickable(false);
        } else {
            btnLogin.setClickable(true);
        }
    }


    /**
     * Resolves the login style again locally, because the underline views exist only in the
     * style-"1" layout.
     */
    private void applyLoginArguments() {
        String loginStyle = LoginActivity.getLoginStyle(getActivity());
        if ("1".equals(loginStyle)) {
            usernameUnderline = viewRoot.findViewById(R.id.v_edit_username);
            passwordUnderline = viewRoot.findViewById(R.id.v_edit_pwd);
        }
        // Registering here is what lets onEvent receive third-party login results; onDestroy
        // undoes it.
        MyApplication.getBus().register(this);

        if ("1".equals(loginStyle)) {
            iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
            iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_noselected),
                    ContextCompat.getColor(mContext,R.color.white)));
        }

        // Everything from here on runs only when the fragment has arguments, including
        // initLoginViews. Without arguments there are no progress dialogs and no click listeners
        // are bound.
        if (this.getArguments() != null) {
            this.fillAccount = this.getArguments().getBoolean("fill_account", true);
            String username = this.getArguments().getString("username", "");
            canStPrivacy = getArguments().getBoolean("canStPrivacy", true);
            // The SMS entry is labelled for phone-number login when one-click login is available,
            // otherwise for SMS-code login; onClick branches on the same check.
            if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                tvSmsLogin.setText("通过手机号码登录");
            } else {
                tvSmsLogin.setText("短信验证码登录");
            }
            initLoginViews();
            LoginBackgroundUtil.loadLoginBackground(givBg);
            // Runs after initLoginViews, so a username passed in the arguments replaces the
            // auto-filled saved account and clears its password.
            if (!StringUtils.isEmpty(username)) {
                etUserName.setText(username);
                etUserName.setSelection(username.length());
                etPassword.setText("");
            }

            if(canStPrivacy){
                tvDescPrivacy.setText("我已阅读并同意");
                iv_privacy.setVisibility(View.VISIBLE);
            }else{
                iv_privacy.setVisibility(View.GONE);
            }

            updateAccountHint();

            PrivacyTextUtil.INSTANCE.adjustTextSize(tvDescPrivacy, tvPrivacy, tvService);
        }
    }

    /**
     * Checks run in a fixed order: empty username, empty password, then the privacy gate, then
     * checkPasswordFull. When checkPasswordFull returns true the login stops with the inputs still
     * enabled. Validation uses trimmed text, but doLogin receives the raw field contents.
     */
    private void attemptLogin() {

        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (StringUtils.isEmpty(username)) {
            warningView.showWarning("用户名不能为空！");
        } else if (StringUtils.isEmpty(password)) {
            warningView.showWarning("密码不能为空！");
        }else if(canStPrivacy && !privacyAgreed){
            // Defers to the confirmation dialog; its "account" branch repeats the
            // checkPasswordFull check and the disable-then-doLogin steps below.
            checkPrivacyThen("account");
        } else {

            if (AccountUtils.checkPasswordFull(mContext, username)) {
                return;
            }

            // Inputs stay disabled until a failure callback re-enables them; success paths close
            // the page instead.
            setInputEnabled(false);

            doLogin(etUserName.getText().toString(), etPassword.getText().toString());
        }
    }

    /**
     * 登录成功后按需打开主页，并关闭登录页
     */
    private void navigateAfterLogin() {
        try {
            if (ActivityUtils.shouldOpenMainPage()) {
                Intent it = new Intent(mContext, MainTabActivity.class);
                startActivity(it);
            }
            if (isAdded()) {
                if (getActivity() != null && getActivity() instanceof LoginActivity) {
                    ((LoginActivity) getActivity()).finishActivity();
                } else {
                    getActivity().finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the device black box from TDUtils and shows the login spinner before the request.
     * The spinner must have been created by initLoginViews.
     */
    private void doLogin(String username, String password) {
        String blackBox = TDUtils.getBlackBox(getContext());
        LogUtils.e("LoginFragment", blackBox);
        loginProgressDialog.show();
        requestLogin(username, password, blackBox);

    }

    /**
     * Creates both progress dialogs, keeps the keyboard hidden, and shows only the third-party
     * buttons whose string flags are true. It then binds listeners and loads saved password
     * accounts for pre-filling and the dropdown.
     */
    private void initLoginViews() {

        authProgressDialog = ProgressDialogFactory.create(mContext);
        authProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        authProgressDialog.setMessage("授权成功，正在登录...");

        loginProgressDialog = ProgressDialogFactory.create(mContext);
        loginProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loginProgressDialog.setMessage("登录中...");
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (ForgetPassWordUtils.isShowForgetPassWordButton(mContext)) {
            tvForget.setVisibility(View.VISIBLE);
        } else {
            tvForget.setVisibility(View.GONE);
        }

        boolean hasQQ = ResourceUtils.getStringAsBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceUtils.getStringAsBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceUtils.getStringAsBoolean(R.string.has_weibo);
        // With no provider enabled, both the third-party header and the button row are hidden;
        // otherwise each button follows its own flag.
        if (!hasQQ && !hasWeixin && !hasWeibo) {
            rlThirdloginTip.setVisibility(View.GONE);
            llThird.setVisibility(View.GONE);
        } else {
            rlThirdloginTip.setVisibility(View.VISIBLE);
            llThird.setVisibility(View.VISIBLE);
            if (!hasWeixin) {
                btnWeixin.setVisibility(View.GONE);
            } else {
                btnWeixin.setVisibility(View.VISIBLE);
            }
            if (!hasQQ) {
                btnQq.setVisibility(View.GONE);
            } else {
                btnQq.setVisibility(View.VISIBLE);
            }
            if (!hasWeibo) {
                btnWeibo.setVisibility(View.GONE);
            } else {
                btnWeibo.setVisibility(View.VISIBLE);
            }
        }

        btnLogin.setBgColor(ConfigHelper.getColorMainInt(mContext));

        // Listeners are bound before the initial button-state refresh, and before any text is
        // filled in below, so the watchers react to the auto-fill.
        bindListeners();
        refreshLoginButtonState();

        final List<UserLoginEntity> loginUsers = AccountUtils.getPasswordAccount();
        /**
         * 如果已经登录，获取弹窗中的下拉数据，需要把当前用户数据remove.
         */
        if (UserDataUtils.getInstance().isLogin()) {
            // Drops the account that is already logged in from the list. If the uid appears more
            // than once, only the last match is removed. Example: saved uids [5, 7] with uid 7
            // logged in gives removedPosition 1, leaving [5].
            int removedPosition = -1;
            for (int i = 0; i < loginUsers.size(); i++) {
                if (loginUsers.get(i).getUid() == UserDataUtils.getInstance().getUid()) {
                    removedPosition = i;
                }
            }
            if (removedPosition >= 0) {
                loginUsers.remove(removedPosition);
            }
        }
        if (loginUsers != null && loginUsers.size() > 0) {

            //默认填入最近登录用户
            if (fillAccount) {
                // The list's first entry is used as the most recent login. If checkDeadline
                // reports it expired, only the name is filled and the password is left empty.
                final UserLoginEntity faryName = loginUsers.get(0);
                etUserName.setText(faryName.getUserName());
                etUserName.setSelection(faryName.getUserName().length());

                if (AccountUtils.checkDeadline(faryName.getUid())) {
                    etPassword.setText("");
                } else {
                    etPassword.setText(faryName.getDecodeUserPassword());
                    if (faryName.getDecodeUserPassword() != null)
                        etPassword.setSelection(faryName.getDecodeUserPassword().length());
                }
            }

            showAccountDropdown(loginUsers);

        } else {
            // With no saved accounts the dropdown trigger is hidden, and loginDropdownPopup stays
            // null.
            rlDrop.setVisibility(View.GONE);
        }
    }

    /**
     * Routes the fixed buttons to onClick and wires field behaviour. Clearing or emptying the
     * username also clears the password, and every text change re-evaluates the login button.
     */
    private void bindListeners() {
        btnQq.setOnClickListener(this);
        btnWeibo.setOnClickListener(this);
        btnWeixin.setOnClickListener(this);
        rlDrop.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForget.setOnClickListener(this);
        tvSmsLogin.setOnClickListener(this);
        // Any editor action on the password field, not only "done", starts a login. Returning
        // false lets the default action handling run as well.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                attemptLogin();
                return false;
            }
        });

        etUserName.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etUserName.setText("");
                etPassword.setText("");
            }
        });

        etPassword.setOnClickClearListener(new ClearableEditText.OnClickClearListener() {
            @Override
            public void onClick() {
                etPassword.setText("");
            }
        });

        etUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    etPassword.setText("");
                }
                refreshLoginButtonState();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                refreshLoginButtonState();
            }
        });

        // Focus colouring of the underlines exists only in the style-"1" layout, matching where
        // the underline views were looked up.
        if ("1".equals(LoginActivity.getLoginStyle(getActivity()))) {
            etUserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    else
                        usernameUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            });
            etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus)
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_4c9ee8));
                    else
                        passwordUnderline.setBackgroundColor(getResources().getColor(R.color.color_divider_unselected));
                }
            });
        }
    }

    /**
     * The adapter and both of its callbacks share the caller's list object, so deletions made here
     * also change the list used elsewhere in this fragment.
     */
    private void showAccountDropdown(final List<UserLoginEntity> loginUsers) {
        final LoginDropDownAdapter adapter = new LoginDropDownAdapter(mContext, loginUsers);
        View selectView = LayoutInflater.from(mContext).inflate(R.layout.pop_loginlist, null, false);
        ListView lv = (ListView) selectView.findViewById(R.id.id_list_dir);
        lv.setAdapter(adapter);

        // Picking an account fills its name. An expired account gets an empty password and a
        // security notice; otherwise the stored password is decoded into the field. Either way the
        // popup is closed.
        adapter.setPhoneListener(new LoginDropDownAdapter.OnPhoneClickListener() {
            @Override
            public void onPhoneClick(int position) {
                final UserLoginEntity faryName = loginUsers.get(position);
                etUserName.setText(faryName.getUserName());

                etUserName.setSelection(faryName.getUserName().length());

                if (AccountUtils.checkDeadline(faryName.getUid())) {
                    etPassword.setText("");

                    final OneButtonDialog dialog = OneButtonDialog.create(mContext);
                    dialog.setTitleText("安全提示")
                            .setContentText("账号信息已失效，请重新登录")
                            .setContentTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content))
                            .setOkText("确定")
                            .setOkTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));

                    dialog.show();
                    dialog.setOkClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                } else {
                    etPassword.setText(faryName.getDecodeUserPassword());

                    if (faryName.getDecodeUserPassword() != null)
                        etPassword.setSelection(faryName.getDecodeUserPassword().length());
                }

                loginDropdownPopup.dismiss();
            }
        });

        // Deleting asks for confirmation first; the position is captured when the dialog opens and
        // used when it is confirmed.
        adapter.setDeleteListener(new LoginDropDownAdapter.OnDeleteListener() {
            @Override
            public void onDelete(final int position) {
                final String deleteUsersName = loginUsers.get(position).getUserName();

                final Custom2btnDialog deleteDialog = new Custom2btnDialog(mContext);
                deleteDialog.showInfo("确定删除账号" + deleteUsersName + "?",
                        "确定", "取消");
                deleteDialog.getMessageView().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_content));

                deleteDialog.getNegativeButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                deleteDialog.getNegativeButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });

                deleteDialog.getPositiveButton().setTextColor(ContextCompat.getColor(mContext, R.color.color_account_dialog_confirm));
                deleteDialog.getPositiveButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the form only when the deleted account is the one currently typed
                        // in.
                        if (deleteUsersName.equals(etUserName.getText().toString())) {
                            etUserName.setText("");
                            etPassword.setText("");
                        }

                        // Broadcasts the deleted uid on the app bus in a CounterHolder before the
                        // stored login data is removed.
                        CounterHolder holder1 = new CounterHolder();
                        holder1.setCount(loginUsers.get(position).getUid());
                        MyApplication.getBus().post(holder1);
                        AccountUtils.deleteUserLoginData(loginUsers.get(position).getUid());// 删除这个账号的历史记录
                        loginUsers.remove(position);// remove当前position
                        adapter.notifyDataSetChanged();

                        loginDropdownPopup.dismiss();

                        // Once the last account is deleted, the dropdown trigger is hidden.
                        if (loginUsers.size() == 0) {
                            rlDrop.setVisibility(View.GONE);
                        }

                        deleteDialog.dismiss();
                    }
                });
            }

        });

        // Lists longer than four entries are capped at 200dp so they scroll; shorter ones wrap
        // their content. Example: five accounts give a 200dp popup, three accounts size to fit.
        // The popup is focusable and closes on outside touch.
        if (loginUsers.size() > 4) {
            loginDropdownPopup = new PopupWindow(
                    selectView, LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 200f), true);
        } else {
            loginDropdownPopup = new PopupWindow(
                    selectView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        loginDropdownPopup.setTouchable(true);
        loginDropdownPopup.setOutsideTouchable(true);
        loginDropdownPopup.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(0xc6c2c2);
        // This second call replaces the BitmapDrawable set just above, so the ColorDrawable is the
        // background that applies.
        loginDropdownPopup.setBackgroundDrawable(dw);

        // 添加pop窗口关闭事件
        loginDropdownPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if ("1".equals(loginStyle)) {
                    imageDropdown.setImageResource(R.mipmap.icon_topic_expand);
                } else {
                    imageDropdown.setImageResource(R.mipmap.icon_login_arrow_down);
                }
            }
        });
    }


    /**
     * Sends the username, the password Base64-encoded from its default-charset bytes with encode
     * set to 1, and the black box. Success and server-rejected replies are both handled one second
     * later on the login button's handler.
     */
    private void requestLogin(final String username, final String password, String black_box) {
        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        final String passwordB64 = android.util.Base64.encodeToString(password.getBytes(), android.util.Base64.DEFAULT);
        params.put("password", passwordB64);
        params.put("black_box", black_box);
        params.put("encode", 1);
        RetrofitUtils.getInstance()
                .create(LoginService.class)
                .login(params)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        // The is_logined flag is written at once, before the delayed work runs.
                        SpUtils.getInstance().putBoolean("is_logined", true);
                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    final UserDataEntity data = entity.getData();
                                    UmengAnalyticsUtils.uploadLoginEvent(mContext, data, "password");
                                    TrackerRegistry.getTracker().onLogin("" + data.getUser_id());
                                    // Clears stored user info and cookies before the new account
                                    // is saved. An existing session is logged out first, and
                                    // whether that logout succeeds or fails, the same save,
                                    // sign-in, account-update and IM steps follow, then the page
                                    // closes.
                                    AppSettings.getInstance()
                                            .clearUserInfo();

                                    SystemCookieUtil.removeCookie();

                                    if (UserDataUtils.getInstance().isLogin()) {
                                        AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                                            @Override
                                            public void onSuccess() {
                                                AccountUtils.mobSignIn(null, data.getUser_id());
                                                AccountUtils.savePasswordAccount(data, password);

                                                AccountUtils.updateAccountData_v5(data);

                                                LoginActivity.getImAccount(false, data.getUser_id());

                                                loginProgressDialog.dismiss();
                                                navigateAfterLogin();
                                            }

                                            @Override
                                            public void onFailure(String errorMsg) {
                                                AccountUtils.savePasswordAccount(data, password);
                                                AccountUtils.mobSignIn(null, data.getUser_id());
                                                AccountUtils.updateAccountData_v5(data);

                                                LoginActivity.getImAccount(false, data.getUser_id());

                                                loginProgressDialog.dismiss();
                                                navigateAfterLogin();
                                            }

                                            @Override
                                            public void onStart() {

                                            }
                                        });

                                    } else {

                                        AccountUtils.savePasswordAccount(data, password);

                                        AccountUtils.mobSignIn(null, data.getUser_id());

                                        AccountUtils.updateAccountData_v5(data);

                                        LoginActivity.getImAccount(false, data.getUser_id());

                                        loginProgressDialog.dismiss();
                                        navigateAfterLogin();
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000L);
                    }

                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> entity, int code) {

                        btnLogin.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Return codes 4 and 5 only restore the form, with no message
                                    // shown here. Any other code shows its text, as a snackbar the
                                    // first time and as the SMS-suggestion dialog afterwards.
                                    if (entity.getRet() == 4) {
                                        setInputEnabled(true);
                                        loginProgressDialog.dismiss();
                                    } else if (entity.getRet() == 5) {
                                        setInputEnabled(true);
                                        loginProgressDialog.dismiss();
                                    } else {
                                        // 再次登录失败时提示改用短信快捷登录
                                        if (loginErrorShown) {
                                            showLoginFailDialog(entity.getText());
                                        } else {
                                            Snackbar snackbar = Snackbar.make(btnLogin, entity.getText() + "", Snackbar.LENGTH_LONG);
                                            setSnackbarGravity(snackbar, Gravity.CENTER);
                                            snackbar.show();
                                            loginErrorShown = true;
                                        }
                                        setInputEnabled(true);
                                        loginProgressDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000L);
                    }

                    // On a transport failure the form is re-enabled and the spinner dismissed,
                    // with no message shown here.
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int code) {
                        setInputEnabled(true);
                        loginProgressDialog.dismiss();
                    }

                    @Override
                    public void onAfter() {

                    }
                });
    }

    //第三方登录
    private void thirdPartyLogin(String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String etUserName) {
        requestThirdPartyLogin(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, etUserName);
    }

    /**
     * Covers both fields, the register and forgot links and the three third-party buttons. The
     * login button is not included, so its clickability depends only on refreshLoginButtonState.
     */
    private void setInputEnabled(boolean enabled) {
        try {
            if (enabled) {
                etUserName.setEnabled(true);
                etPassword.setEnabled(true);
                tvRegister.setEnabled(true);
                tvForget.setEnabled(true);
                btnQq.setEnabled(true);
                btnWeibo.setEnabled(true);
                btnWeixin.setEnabled(true);
            } else {
                etUserName.setEnabled(false);
                etPassword.setEnabled(false);
                tvRegister.setEnabled(false);
                tvForget.setEnabled(false);
                btnQq.setEnabled(false);
                btnWeibo.setEnabled(false);
                btnWeixin.setEnabled(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @OnClick({2131300868, 2131300975, 2131299295, 2131297989})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                if (getActivity() != null)
                    getActivity().onBackPressed();
                break;
            case R.id.tv_privacy:
                PageNavigator.openPrivacyPolicy(mContext);
                break;
            case R.id.tv_service:
                PageNavigator.openServiceProvision(mContext);
                break;
            case R.id.btn_qq:
                // Each third-party button goes through checkPrivacyThen with a type tag while
                // agreement is required and not yet given; otherwise it starts that provider's
                // login directly.
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyThen("qq");
                } else {
                    ThirdLoginUtils.loginWithQq(mContext, getActivity(), true);
                }
                break;
            case R.id.btn_weibo:
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyThen("weibo");
                } else {
                    ThirdLoginUtils.loginWithWeibo(mContext, getActivity(), true);
                }

                break;
            case R.id.btn_weixin:
                if (canStPrivacy && !privacyAgreed) {
                    checkPrivacyThen("wechat");
                } else {
                    ThirdLoginUtils.loginWithWechat(mContext, getActivity(), true);
                }
                break;

            case R.id.regist:
                // Registration opens only when AccountUtils.checkAccountFull returns false.
                if (!AccountUtils.checkAccountFull(mContext)) {
                    PageNavigator.startRegistration(mContext);
                }
                break;
            case R.id.forget:
                ForgetPassWordUtils.jumpForgetPassWordActivity(mContext);
                break;
            case R.id.iv_select_privacy_login:

                // Flips privacyAgreed and swaps between the selected and unselected icons. The
                // style-"1" layout uses them as-is; the other layout tints them white.
                if (privacyAgreed) {
                    privacyAgreed = false;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_noselected),
                                ContextCompat.getColor(mContext,R.color.white)));
                    }
                } else {
                    privacyAgreed = true;
                    if ("1".equals(loginStyle)) {
                        iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
                    } else {
                        iv_privacy.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext,R.mipmap.ic_privacy_selected),
                                ContextCompat.getColor(mContext,R.color.white)));
                    }
                }
                break;
            case R.id.rl_drop:
                LogUtils.e("linear_dropdown", "linear_dropdown");
                // Opens the popup 15dp below the username field with the expanded arrow, or closes
                // it if it is already open; the dismiss listener restores the arrow.
                if (loginDropdownPopup != null) {
                    if (!loginDropdownPopup.isShowing()) {
                        loginDropdownPopup.showAsDropDown(etUserName, 0, DensityUtil.dp2px(mContext, 15f));
                        if ("1".equals(loginStyle)) {
                            imageDropdown.setImageResource(R.mipmap.icon_topic_collapse);
                        } else {
                            imageDropdown.setImageResource(R.mipmap.icon_login_arrow_up);
                        }
                    } else {
                        loginDropdownPopup.dismiss();
                    }
                }
                break;
            case R.id.tv_sms_login:
                // With one-click login available, the fragment's own arguments, tagged with
                // comeType "pwd", are handed to OneClickLoginFragment. Otherwise LoginSmsActivity
                // opens with the host intent's extras and the host closes.
                if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                    String comeType = "pwd";
                    getArguments().putString("comeType", comeType);
                    switchFragment(OneClickLoginFragment.newInstance(getArguments()));
                } else {
                    startActivity(new Intent(mContext, LoginSmsActivity.class).putExtras(getActivity().getIntent()));
                    if (getActivity() != null && (getActivity() instanceof LoginActivity)) {
                        ((LoginActivity) getActivity()).finishActivity();
                    } else {
                        getActivity().finish();
                    }
                }
                break;
            case R.id.btn_login:
                attemptLogin();
                break;
            default:
                break;

        }
    }

    /**
     * The parameter receives any gravity, not only horizontal centring; the only caller passes
     * Gravity.CENTER.
     */
    private void setSnackbarGravity(Snackbar snackbar, int centerHorizontal) {
        View view = snackbar.getView();
        TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
        textView.setGravity(centerHorizontal);
    }

    private void updateAccountHint() {
        // A non-zero getOpenPhoneReg selects the hint that allows phone numbers as the account.
        // The SMS entry is made visible in both cases.
        if (AppSettings.getInstance().getOpenPhoneReg() != 0) {// 账号可包含手机号
            etUserName.setHint(R.string.login_account_hint);
        } else { // 账号不可包含手机号
            etUserName.setHint(R.string.login_account_no_phone_hint);
        }
        tvSmsLogin.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in applyLoginArguments.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Only events whose from type is "from_login" are handled; others are ignored. A reused toast
     * confirms authorisation before the server login starts.
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        if ("from_login".equals(event.getFromType())) {
            String thirdLoginPlatType = event.getThirdLoginPlatType();
            String thirdLoginOpenId = event.getThirdLoginOpenId();
            String thirdLoginUnionId = event.getThirdLoginUnionId();
            String etUserName = event.getUsername();

            LogUtils.e("Webview_ThirdWebLoginEvent",
                    "type: " + thirdLoginPlatType + "; openid: " + thirdLoginOpenId + "; unionId: " + thirdLoginUnionId + "; etUserName: " + etUserName);
            if (toast == null) {
                toast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            toast.show();
            thirdPartyLogin(thirdLoginPlatType, thirdLoginOpenId, thirdLoginUnionId, etUserName);
        }
    }

    /**
     * The confirm button only closes the dialog; the cancel button opens LoginSmsActivity and then
     * closes it.
     */
    private void showLoginFailDialog(String errorMsg) {
        if (failDialog == null)
            failDialog = new BindAccountDialog(mContext);

        failDialog.showWithButtons("登录失败，尝试短信快捷登录\n" + errorMsg, "确定", "取消");
        failDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                failDialog.dismiss();
            }
        });
        failDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent(mContext, LoginSmsActivity.class);
                startActivity(it);
                failDialog.dismiss();
            }
        });
    }

    /**
     * The callback runs the action named by type. "qq", "weibo" and "wechat" start that provider,
     * and anything else, in practice "account", repeats attemptLogin's final checks and calls
     * doLogin. It returns null to satisfy the Unit return type.
     */
    private void checkPrivacyThen(String type) {
        new ConfirmDialog(mContext).showConfirm(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (type.equals("qq")) {
                    ThirdLoginUtils.loginWithQq(mContext, getActivity(), true);
                } else if (type.equals("weibo")) {
                    ThirdLoginUtils.loginWithWeibo(mContext, getActivity(), true);
                } else if (type.equals("wechat")) {
                    ThirdLoginUtils.loginWithWechat(mContext, getActivity(), true);
                } else {
                    if (!AccountUtils.checkPasswordFull(mContext, etUserName.getText().toString().trim())) {
                        setInputEnabled(false);
                        doLogin(etUserName.getText().toString(), etPassword.getText().toString());
                    }
                }
                return null;
            }
        });
    }


    /*
     * 第三方登录api，若第三方账号已存在则直接登录成功，否则跳转绑定手机号或完善资料页面
     */
    private void requestThirdPartyLogin(String thirdLoginPlatType, String thirdLoginOpenId, String thirdLoginUnionId, String etUserName) {
        // Inputs are disabled and the authorisation spinner is shown before the request. Cleanup
        // for every outcome sits in onAfter rather than in each branch.
        setInputEnabled(false);
        if (authProgressDialog != null && !authProgressDialog.isShowing()) {
            authProgressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thirdPartyType", thirdLoginPlatType);
        params.put("openId", thirdLoginOpenId);
        params.put("unionId", thirdLoginUnionId);
        params.put("nickname", etUserName);
        RetrofitUtils.getInstance()
                .create(LoginService.class)
                .thirdLogin(params)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> responseStringEntity) {
                        try {
                            // A successful reply with return code 0 wipes the old session, parent
                            // forum list and user data, then signs in with the platform type and
                            // saves the returned user. It closes the page and posts a LoginEvent;
                            // other return codes in this callback do nothing.
                            if (responseStringEntity.getRet() == 0) {
                                AppSettings.getInstance().clearUserInfo();
                                SystemCookieUtil.removeCookie();


                                MyApplication.getParentForumsList().clear();
                                UserDataUtils.getInstance().clearUserData();

                                final UserDataEntity data = responseStringEntity.getData();
                                AccountUtils.mobSignIn(thirdLoginPlatType, data.getUser_id());

                                DbUtil.getUserDataEntityHelper().saveOrUpdate(data);
                                navigateAfterLogin();

                                LoginEvent event = new LoginEvent();
                                MyApplication.getBus().post(event);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onOtherRet(final BaseEntity<UserDataEntity> entity, int code) {

                        //未绑定
                        if (entity.getRet() == 1008) {
                            final String userName = entity.getData().getNickname();
                            Intent intent;
                            if (AppSettings.getInstance().getOpenPhoneReg() == 1) {
                                intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                            } else {
                                intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }

                            intent.putExtra("third_login_open_id", thirdLoginOpenId);
                            intent.putExtra("third_login_type", thirdLoginPlatType);
                            intent.putExtra("third_login_username", userName);
                            intent.putExtra("third_login_unionId", thirdLoginUnionId);

                            Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();

                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable cause, int code) {
                    }

                    @Override
                    public void onAfter() {
                        // Re-enables the form, hides the spinner if it is showing and cancels the
                        // toast that onEvent created.
                        try {
                            setInputEnabled(true);
                            if (authProgressDialog != null && authProgressDialog.isShowing()) {
                                authProgressDialog.dismiss();
                            }
                            toast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
