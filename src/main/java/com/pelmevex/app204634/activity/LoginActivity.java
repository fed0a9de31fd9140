/*
 * Chooses and hosts the login screen for this entry. In order it checks a passed username, then
 * one-click login, then the backup mode from config, which loads a password, WeChat or SMS screen.
 * Mode 3 hands off to LoginSmsActivity and closes. The activity is on the app bus while open. When
 * the caller asked for it, a LoginEvent is passed on as a WebviewLoginEvent. getImAccount is the
 * static step run after login succeeds: it announces the login and then signs the user into chat.
 */
package com.pelmevex.app204634.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.login.LoginSmsActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.WebviewLoginEvent;
import com.pelmevex.app204634.fragment.LoginFragment;
import com.pelmevex.app204634.fragment.LoginWxFragment;
import com.pelmevex.app204634.fragment.OneClickLoginFragment;
import com.pelmevex.app204634.qfim.QfImLoginHelper;
import com.pelmevex.app204634.util.ForgetPassWordUtils;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.bean.config.Login;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import network.api.ChatInitService;
import retrofit2.Call;

/**
 * 登录页：一键登录可用时进入一键登录，否则按后台配置的备用登录方式进入账号密码、微信或短信登录
 */
public class LoginActivity extends BaseActivity {

    /**
     * Read from the intent extra "isNeedCakkback". When true, each LoginEvent is passed on to the
     * web page with functionName and tag.
     */
    private boolean isNeedCallback;
    private String functionName;
    private String tag;

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // 已登录时不再打开登录页，切换、添加账号时传 check_login=false
        if (intent.getBooleanExtra("check_login", true) && UserDataUtils.getInstance().isLogin()) {
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        isNeedCallback = intent.getBooleanExtra("isNeedCakkback", false);
        functionName = intent.getStringExtra("functionName");
        tag = intent.getStringExtra("tag");
        // Registration happens only after the early finish above, which is why onDestroy checks
        // isRegistered before unregistering.
        MyApplication.getBus().register(this);

        // Copies all intent extras, or uses an empty Bundle when there are none, so every login
        // fragment gets the same arguments.
        Bundle bundle = intent.getExtras() == null ? new Bundle() : new Bundle(intent.getExtras());
        BaseFragment fragment;
        // 带账号进入（切换账号）时直接用账号密码登录
        if (!StringUtils.isEmpty(bundle.getString("username", ""))) {
            fragment = LoginFragment.newInstance(bundle);
        } else if (ForgetPassWordUtils.isCanOneClick(this)) {
            fragment = OneClickLoginFragment.newInstance(bundle);
        } else {
            int backupLoginMode;
            try {
                // Any exception while reading the config chain falls back to password login.
                backupLoginMode = ConfigProvider.getInstance(this).getConfig().getOther_setting().getSystem().getBackup_login_mode();
            } catch (Exception e) {
                e.printStackTrace();
                backupLoginMode = OneClickLoginFragment.BACKUP_MODE_PASSWORD;
            }
            if (backupLoginMode == OneClickLoginFragment.BACKUP_MODE_WEIXIN) {
                fragment = LoginWxFragment.newInstance(bundle);
            } else if (backupLoginMode == 3) {
                startActivity(new Intent(this, LoginSmsActivity.class).putExtras(bundle));
                finish();
                return;
            } else {
                fragment = LoginFragment.newInstance(bundle);
            }
        }
        loadRootFragment(R.id.fl_container, fragment);
    }

    @Override
    protected void setAppTheme() {
        // Status bar icons are set only when the config asks for a white login status bar: style
        // "1" gets dark icons, every other style gets light ones.
        if (ConfigHelper.isLoginStatusWhite(this)) {
            if ("1".equals(getLoginStyle(this))) {
                setStatusBarIconDark(true);
            } else {
                setStatusBarIconDark(false);
            }
        }
    }

    /**
     * 登录页样式，"1"为无背景图样式
     */
    public static String getLoginStyle(Context context) {
        try {
            Login login = ConfigProvider.getInstance(context).getConfig().getBase_setting().getLogin();
            if (login != null) {
                return login.getStyle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns an empty string when there is no login config or reading it throws, so callers
        // can compare without a null check.
        return "";
    }

    /**
     * 登录成功后通知各页面刷新，并获取聊天账号登录聊天
     */
    public static void getImAccount(boolean isRetry, final int uid) {
        // The LoginEvent with state 1 is posted before the chat account request, so pages refresh
        // even if that request fails.
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setState(1);
        loginEvent.setUid(uid);
        MyApplication.getBus().post(loginEvent);
        RetrofitUtils.getInstance().creatBaseApi(ChatInitService.class).getImAccount().enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> entity) {
                // The reply is used only if the logged-in uid is still the one this call was made
                // for, so a late reply cannot attach a chat account to a different user.
                if (UserDataUtils.getInstance().getUid() == uid) {
                    UserDataUtils.getInstance().updateUserEasemobAccount(entity.getData());
                    QfImLoginHelper.INSTANCE.login();
                }
            }

            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int ret) {

            }
        });
    }

    public void onEvent(LoginEvent event) {
        // Every LoginEvent received while this screen is registered passes functionName and tag
        // back when the caller asked for a callback.
        if (isNeedCallback) {
            MyApplication.getBus().post(new WebviewLoginEvent(functionName, tag));
        }
    }

    public void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips unregistering when init finished early before registering.
        if (MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().unregister(this);
        }
    }
}
