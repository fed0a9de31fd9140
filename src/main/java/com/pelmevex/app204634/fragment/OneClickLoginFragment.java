/*
 * Runs a carrier one-click phone login page through the Umeng verify SDK, with optional QQ, WeChat
 * and Weibo buttons, and falls back to other login screens when the one-click flow fails. init
 * loads the backup mode, registers on the event bus and shows a loading dialog, then
 * startAuthFlowInternal creates the listeners and the helper, picks a carrier slogan, builds the
 * page UI and requests a token. A successful token is decoded by the server into a record id,
 * which is sent to umengLogin; the OneClickLoginCallback handler reaches back into this fragment
 * through the static accessors and ends in finishOneClickLogin. Token failures go through
 * fallbackToOtherLogin, which picks the next screen from comeType and backupLoginMode. Web-based
 * third-party logins return as bus events that end in postThirdLogin.
 */
package com.pelmevex.app204634.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MainTabActivity;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.login.LoginSmsActivity;
import com.pelmevex.app204634.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app204634.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app204634.entity.login.v5_0.UmengTokenDecodeEntity;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.AccountUtils;
import com.pelmevex.app204634.util.OneClickLoginUtil;
import com.pelmevex.app204634.util.PageNavigator;
import com.pelmevex.app204634.util.ThirdPartyLogin;
import com.pelmevex.app204634.wedgit.ToastHelper;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.pelmevex.app204634.base.BaseFragment;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.LoginEvent;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.util.StatusBarUtil;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMActivityResultListener;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.AppUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;

import com.cyrofen.base.wedgit.dialog.LoadingDialog;
import app.dialog.ProgressDialogFactory;

import network.api.LoginService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import com.pelmevex.app204634.common.AppConfig;

import com.miterix.retrofitutils.RetrofitUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.setting.AppSettings;
import com.pelmevex.app204634.myinterface.BaseSettingObserver;

import retrofit2.Call;

import tracking.TrackerRegistry;

import com.miterix.dbhelper.utils.UserDataUtils;

import com.miterix.dbhelper.DbUtil;

/**
 * Hosted by a login activity; its onEvent methods only receive events between the bus register in
 * init and the unregister in onDestroy.
 */
public class OneClickLoginFragment extends BaseFragment {

    /**
     * Replaced on every native QQ, WeChat or Weibo tap, so it only holds the most recent
     * authorization.
     */
    private ThirdPartyLogin shareHelper;

    /**
     * Created lazily by showLoadingDialog; dismissLoadingDialog checks it for null, so it can be
     * called before the dialog exists.
     */
    private LoadingDialog loadingDialog;

    /**
     * 最近一次获取token失败时的错误码
     */
    public static String lastTokenCode = "";

    /**
     * Compared against backupLoginMode in fallbackToOtherLogin; a value of 3 is matched there as a
     * literal, and any other unlisted value goes to the password fragment.
     */
    public static final int BACKUP_MODE_WEIXIN = 2;
    public static final int BACKUP_MODE_PASSWORD = 1;
    /**
     * Read from the remote config in init, and set to BACKUP_MODE_PASSWORD when any part of that
     * config chain throws.
     */
    private int backupLoginMode; // 备用登录方式

    /**
     * Built once on the first web login event and reused after that; postThirdLogin cancels it
     * when its request finishes.
     */
    private Toast successToast;

    /**
     * Created in init; postThirdLogin shows it while the third-party request runs and dismisses it
     * in onAfter.
     */
    private ProgressDialog progressDialog;
    /**
     * Empty until startAuthFlowInternal maps a known carrier name. It is read both by the page
     * builder in configAuthUi and by the error report in onTokenFailed.
     */
    private String carrierSlogan = "";//运营商标识

    /**
     * Set to true once onTokenSuccess sees code 600001. It decides which branch onTokenFailed
     * takes.
     */
    private boolean authPassed = false;

    /**
     * Time of the last token failure that happened before the auth page appeared; it is used for
     * the 5000 ms window in onTokenFailed.
     */
    private long lastTokenTime = 0;

    /**
     * Set by click code 700002 and cleared by fallbackToOtherLogin, so the failure toast shows at
     * most once for each mark.
     */
    private boolean oneClickFailed = false;

    /**
     * true代表勾选了用户协议
     */
    private boolean privacyChecked = false;

    /**
     * Filled in getLayoutId, which runs before init. The value "1" selects the light page (dark
     * text, white status bar); any other value uses the background image with white text.
     */
    private String loginStyle;

    /**
     * 来源类型，pwd时隐藏账号密码登录并转短信登录
     */

    public static String comeType;

    /**
     * Writes the static comeType, so the value is shared by every instance and the latest call
     * wins. A missing "comeType" key leaves it null, which makes isPasswordLoginMode false. The
     * bundle itself must not be null.
     */
    public static OneClickLoginFragment newInstance(Bundle bundle) {
        OneClickLoginFragment oneClickLoginFragment = new OneClickLoginFragment();
        comeType = bundle.getString("comeType");
        oneClickLoginFragment.setArguments(bundle);
        return oneClickLoginFragment;
    }

    /**
     * Null until initAuthListeners runs. onDestroy checks it for null, but the listeners and
     * onEvent(String) use it without a check.
     */
    private UMVerifyHelper verifyHelper;

    // 供 OneClickLoginCallback 调用
    public static String getUmengRecordId(OneClickLoginFragment fragment) {
        return fragment.umengRecordId;
    }

    // 供 OneClickLoginCallback 调用
    public static void finishOneClickLoginStatic(OneClickLoginFragment fragment, UserDataEntity entity, String phoneNumber) {
        fragment.finishOneClickLogin(entity, phoneNumber);
    }

    // 供 OneClickLoginCallback 调用
    public static String getCarrierSlogan(OneClickLoginFragment fragment) {
        return fragment.carrierSlogan;
    }

    // 供 OneClickLoginCallback 调用
    public static UMVerifyHelper getVerifyHelper(OneClickLoginFragment fragment) {
        return fragment.verifyHelper;
    }

    // 供 OneClickLoginCallback 调用
    public static void dismissLoadingDialogStatic(OneClickLoginFragment fragment) {
        fragment.dismissLoadingDialog();
    }

    /**
     * Removes any previously registered XML and view configs so that repeated calls do not stack
     * layers. It then adds the app-name, title, center-button and optional third-party layouts,
     * and finally the page config. It needs verifyHelper to exist and carrierSlogan to be set
     * before it runs.
     */
    private void configAuthUi() {
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A fixed 190 dp spacer pushes the app name down the page.
                params.height = DensityUtil.dp2px(OneClickLoginFragment.this.mContext, 190);
                findViewById(R.id.space_appname).setLayoutParams(params);
                TextView appnameTv = (TextView) findViewById(R.id.appnameTv);
                // Style "1" uses dark text on the light page; every other style uses white text
                // over the background image.
                if ("1".equals(loginStyle)) {
                    appnameTv.setTextColor(Color.parseColor("#222222"));
                } else {
                    appnameTv.setTextColor(Color.parseColor("#ffffff"));
                }
                appnameTv.setText(getString(R.string.app_name));

            }
        }).build());

        // Android 8.0 上使用 SCREEN_ORIENTATION_BEHIND，其余版本使用竖屏传感器方向
        int screenOrientation;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }

        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.title_onclicklogin, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The spacer matches the status bar height because the page is laid out fullscreen
                // (see SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN in the builder below), so the title row
                // sits under the status bar.
                params.height = StatusBarUtil.getStatusBarHeight(getActivity());
                findViewById(R.id.view_title_oneclick).setLayoutParams(params);
                findViewById(R.id.back_title_oneclick).setVisibility(View.GONE);
                ImageView backiv_title_oneclick = (ImageView) findViewById(R.id.backiv_title_oneclick);
                backiv_title_oneclick.setVisibility(View.VISIBLE);
                if ("1".equals(loginStyle)) {
                    backiv_title_oneclick.setImageResource(R.mipmap.icon_close_25);
                } else {
                    backiv_title_oneclick.setImageResource(R.mipmap.icon_close);
                }
                // The close button tears the page down in the same order as the other exits: our
                // dialog first, then the SDK loading, then the page, then leaving to main or
                // finishing the host.
                findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissLoadingDialog();
                        verifyHelper.hideLoginLoading();
                        verifyHelper.quitLoginPage();
                        goToMainAndFinish();
                    }
                });
            }
        }).build());
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
            @Override
            public void onViewCreated(View view) {
                findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                // Margins of 30 dp on the sides and 385 dp at the top place this row below the
                // login button, which the builder offsets to 290.
                params.setMargins(DensityUtil.dp2px(OneClickLoginFragment.this.mContext, 30), DensityUtil.dp2px(OneClickLoginFragment.this.mContext, 385), DensityUtil.dp2px(OneClickLoginFragment.this.mContext, 30), 0);
                findViewById(R.id.ll_oneclick_ac).setLayoutParams(params);
                TextView changeBt_oneclick_ac = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                changeBt_oneclick_ac.setText("其他手机号码登录");
                if ("1".equals(loginStyle)) {
                    changeBt_oneclick_ac.setTextColor(Color.parseColor("#222222"));
                    changeBt_oneclick_ac.setBackgroundResource(R.drawable.bg_new_find_pwd);
                } else {
                    changeBt_oneclick_ac.setTextColor(Color.parseColor("#ffffff"));
                    changeBt_oneclick_ac.setBackgroundResource(R.drawable.login_account_bg);
                }

                changeBt_oneclick_ac.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismissLoadingDialog();
                        verifyHelper.hideLoginLoading();
                        verifyHelper.quitLoginPage();
                        // getActivity is used below, so the guard skips navigation when the
                        // fragment is detached. In that case the page is still closed and nothing
                        // else happens.
                        if (isAdded()) {
                            // Passes the host activity's intent extras on to the SMS login screen.
                            startActivity(new Intent(OneClickLoginFragment.this.mContext, LoginSmsActivity.class).putExtras(getActivity().getIntent()));
                            goToMainAndFinish();
                        }

                    }
                });

            }
        }).build());
        // The three flags come from string resources. The third-party row is only registered when
        // at least one platform is enabled.
        boolean hasQq = ResourceUtils.getBoolean(R.string.has_qq);
        boolean hasWeixin = ResourceUtils.getBoolean(R.string.has_weixin);
        boolean hasWeibo = ResourceUtils.getBoolean(R.string.has_weibo);
        if (hasQq || hasWeixin || hasWeibo) {
            verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder().setLayout(getThirdLoginLayoutId(), new UMAbstractPnsViewDelegate() {
                @Override
                public void onViewCreated(View view) {
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Integer division runs first. For example, a 1920 px screen gives 1920 / 6 =
                    // 320, times 4 = 1280, plus 60 dp (180 px at density 3), which is 1460 px of
                    // spacer before the icons.
                    params.height = DensityUtil.getScreenHeight(OneClickLoginFragment.this.mContext) / 6 * 4 + DensityUtil.dp2px(OneClickLoginFragment.this.mContext, 60);
                    findViewById(R.id.space_cuslogin).setLayoutParams(params);
                    TextView view2 = (TextView) findViewById(R.id.tv_third_cuslogin);
                    if ("1".equals(loginStyle)) {
                        view2.setTextColor(Color.parseColor("#999999"));

                    } else {
                        view2.setTextColor(Color.parseColor("#ffffff"));
                    }

                    // Each button is hidden when its flag is off. When it is on, a click only
                    // proceeds if privacyChecked is true. That flag changes only through click
                    // code 700003, so it stays false until the checkbox event arrives.
                    if (!hasWeixin) {
                        findViewById(R.id.btn_weixin_cuslogin).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.btn_weixin_cuslogin).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_weixin_cuslogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (privacyChecked) {

                                    loginWithWeixin();
                                } else {
                                    ToastHelper.getInstance().show(OneClickLoginFragment.this.mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                                }

                            }
                        });
                    }

                    if (!hasQq) {
                        findViewById(R.id.btn_qq_cuslogin).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.btn_qq_cuslogin).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_qq_cuslogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (privacyChecked) {

                                    loginWithQq();
                                } else {
                                    ToastHelper.getInstance().show(OneClickLoginFragment.this.mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                                }

                            }
                        });
                    }
                    if (!hasWeibo) {
                        findViewById(R.id.btn_weibo_cuslogin).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.btn_weibo_cuslogin).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_weibo_cuslogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (privacyChecked) {

                                    loginWithWeibo();
                                } else {
                                    ToastHelper.getInstance().show(OneClickLoginFragment.this.mContext, "尚未同意底部的《服务条款》和《隐私政策》");
                                }

                            }
                        });
                    }

                }
            }).build());
        }

        // The login button background has a 23 dp corner radius in the theme's main color, which
        // is about half of the 45 button height set below.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtil.dp2px(mContext, 23));
        gradientDrawable.setColor(ConfigHelper.getColorMainInt(mContext));

        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();

        // The switch-account link is hidden when comeType is "pwd". The checkbox starts from
        // privacyChecked, so a rebuilt page keeps the state last reported by click code 700003.
        builder.setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setNavHidden(true)
                .setWebNavTextColor(Color.parseColor("#000000"))
                .setWebNavReturnImgPath(mContext.getResources().getResourceName(R.mipmap.icon_arrow_left))

                .setLogoHidden(false)
                .setLogoImgPath("img_abouts")
                .setLogoWidth(80)
                .setLogoHeight(80)

                .setSloganText(carrierSlogan)
                .setSloganTextSize(15)

                .setLogBtnBackgroundDrawable(gradientDrawable)
                .setSloganOffsetY(200)
                .setNumberSize(22)
                .setNumFieldOffsetY(220)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(45)
                .setLogBtnOffsetY(290)
                .setSwitchAccHidden(isPasswordLoginMode())
                .setSwitchAccText("账号密码登录")
                .setSwitchAccTextSize(15)
                .setSwitchOffsetY(420)
                .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                .setPrivacyBefore("我已阅读并同意 ")
                .setPrivacyState(privacyChecked)
                .setCheckboxHidden(false)
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPrivacyOffsetY_B(15)
                .setScreenOrientation(screenOrientation);
        // Style "1" gives a white page with a light status bar. Other styles use the skin
        // background image under a transparent status bar.
        if ("1".equals(loginStyle)) {
            builder
                    .setStatusBarColor(Color.parseColor("#ffffff"))
                    .setLightColor(true)
                    .setSloganTextColor(Color.parseColor("#999999"))
                    .setNumberColor(Color.parseColor("#222222"))
                    .setSwitchAccTextColor(Color.parseColor("#507DAF"))
                    .setAppPrivacyColor(Color.parseColor("#888888"), Color.parseColor("#507DAF"));
        } else {
            builder.setPageBackgroundPath("qf_skin_login_bg_png")
                    .setStatusBarColor(Color.parseColor("#00000000"))
                    .setLightColor(false)
                    .setSloganTextColor(Color.parseColor("#ffffff"))
                    .setNumberColor(Color.parseColor("#ffffff"))
                    .setSwitchAccTextColor(Color.parseColor("#ffffff"))
                    .setAppPrivacyColor(Color.parseColor("#ffffff"), Color.parseColor("#ffffff"));
        }
        // The page config is applied after all XML layers have been registered.
        verifyHelper.setAuthUIConfig(builder.create());

    }

    /**
     * Uses the layout without a background for style "1" and custom_third_login for everything
     * else.
     */
    private int getThirdLoginLayoutId() {

        int id = R.layout.custom_third_login;
        try {
            if ("1".equals(loginStyle)) {
                id = R.layout.custom_third_login_nobg;
            }
        } catch (Exception e) {
        }

        return id;
    }

    /**
     * True only when comeType equals "pwd" exactly. It hides the switch-account link, and the same
     * value makes fallbackToOtherLogin open SMS login.
     */
    private boolean isPasswordLoginMode() {

        return "pwd".equals(comeType);
    }

    /**
     * 开始一键登录
     */
    private void startAuthFlowInternal() {

        // Must run first, because it creates the verifyHelper that the carrier lookup,
        // configAuthUi and getLoginToken all use.
        initAuthListeners();

        // Prefixing with "" turns a null carrier name into the text "null", so the equals checks
        // never throw. An unmatched name leaves carrierSlogan as it was, which is empty on the
        // first run.
        String operatorType = "" + verifyHelper.getCurrentCarrierName();
        if ("CMCC".equals(operatorType)) {
            carrierSlogan = "中国移动认证";
        } else if ("CUCC".equals(operatorType)) {
            carrierSlogan = "中国联通认证";
        } else if ("CTCC".equals(operatorType)) {
            carrierSlogan = "中国电信认证";
        }

        // 界面配置
        configAuthUi();

        // Asks for the login token with a 5000 timeout value. The outcome arrives asynchronously
        // in tokenResultListener, not as a return value.
        verifyHelper.getLoginToken(mContext, 5000);

    }

    /**
     * Starts MainTabActivity only when ActivityUtils reports that it is needed. A LoginActivity
     * host closes through its finishActivity, and any other host through finish(). Exceptions are
     * printed and swallowed, and nothing happens while the fragment is detached.
     */
    private void goToMainAndFinish() {
        try {
            if (isAdded()) {
                if (ActivityUtils.needStartMainActivity()) {
                    startActivity(new Intent(mContext, MainTabActivity.class));
                }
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
     * Hides only this fragment's dialog; the SDK's own loading overlay is closed separately with
     * hideLoginLoading.
     */
    private void dismissLoadingDialog() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //授权监听
    private UMTokenResultListener tokenResultListener;

    /**
     * Builds the token, pre-login and click listeners, creates the helper through
     * OneClickLoginUtil with those listeners, then runs checkEnvAvailable(2). Activity results
     * seen by the SDK page are forwarded to UMShareAPI, so a third-party authorization started
     * from that page can complete.
     */
    private void initAuthListeners() {
        //授权监听
        tokenResultListener = new UMTokenResultListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
            @Override
            public void onTokenFailed(String code) {
                // SDK callbacks are moved to the UI thread. getActivity must still return an
                // activity when the callback arrives, or this line throws.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The callback argument is JSON, parsed into UMTokenRet. Its code is
                            // also stored in the static lastTokenCode for the report below.
                            UMTokenRet tokenRet = JSON.parseObject(code, UMTokenRet.class);
                            String msg = tokenRet.getMsg();
                            String innerCode = tokenRet.getCode();
                            lastTokenCode = innerCode;
                            if ("700001".equals(innerCode)) {//点击切换到其他登录方式
                                verifyHelper.hideLoginLoading();
                                verifyHelper.quitLoginPage();
                                dismissLoadingDialog();
                                switchFragment(LoginFragment.newInstance(getArguments()));
                            } else {
                                // After the auth page has appeared, code 700000 leaves to main
                                // without reporting, and any other code falls back. Before the
                                // page appears, a fallback only happens when more than 5000 ms
                                // have passed since the previous failure. For example, the first
                                // failure compares against 0 and falls back, while a second
                                // failure 2 s later does nothing. The timestamp is updated either
                                // way.
                                if (authPassed) {//授权页已唤起
                                    verifyHelper.hideLoginLoading();
                                    dismissLoadingDialog();
                                    if ("700000".equals(innerCode)) {
                                        goToMainAndFinish();
                                        return;
                                    }
                                    fallbackToOtherLogin();
                                } else {
                                    boolean needHideLoading = System.currentTimeMillis() - lastTokenTime > 5000;
                                    if (needHideLoading) {
                                        fallbackToOtherLogin();
                                    }
                                    lastTokenTime = System.currentTimeMillis();
                                }

                                // Reached for every failure except 700001 and the early return on
                                // 700000. It sends the SDK version, slogan, code and message.
                                OneClickLoginUtil.reportOneClickLoginError(mContext, verifyHelper.getVersion(), carrierSlogan, lastTokenCode, msg);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onTokenSuccess(String code) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Our loading dialog is only dismissed here when the SDK's
                        // LoginAuthActivity exists and is on top, which keeps the dialog up while
                        // the auth page is still opening.
                        if (ActivityUtils.isActivityExist(LoginAuthActivity.class)) {

                            if (ActivityUtils.isTopActivity(LoginAuthActivity.class)) {
                                dismissLoadingDialog();
                            }
                        }

                        try {
                            UMTokenRet tokenRet = JSON.parseObject(code, UMTokenRet.class);
                            String innerCode = tokenRet.getCode();
                            //600001 唤起授权页成功
                            if ("600001".equals(innerCode)) {
                                authPassed = true;
                            }
                            // The token is exchanged with the server. On success the record id is
                            // stored and the umengLogin step starts. On failure or another ret,
                            // only the loading indicators are hidden and the auth page stays open.
                            if ("600000".equals(innerCode)) {
                                String token = tokenRet.getToken();
                                Map<String, Object> param = new HashMap<>();
                                param.put("token", token);

                                RetrofitUtils.getInstance().create(LoginService.class).decodeUmengToken(param)
                                        .enqueue(new QfCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                            @Override
                                            public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int errCode) {
                                                verifyHelper.hideLoginLoading();
                                                dismissLoadingDialog();

                                            }

                                            @Override
                                            public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> entity, int errCode) {

                                                verifyHelper.hideLoginLoading();
                                                dismissLoadingDialog();
                                            }

                                            @Override
                                            public void onAfter() {

                                            }

                                            @Override
                                            public void onSuc(BaseEntity<UmengTokenDecodeEntity> entity) {
                                                // The field is assigned before fetchMobile because
                                                // fetchMobile reads umengRecordId rather than taking
                                                // it as an argument.
                                                umengRecordId = entity.getData().getUmeng_record_id();
                                                fetchMobile(entity.getData().getMobile());
                                            }
                                        });
                            }

                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });
            }
        };

        //预取号监听
        UMPreLoginResultListener preLoginResultListener = new UMPreLoginResultListener() {

            @Override
            public void onTokenFailed(String code, String msg) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onTokenSuccess(String arg0) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //预取号成功
                    }
                });
            }
        };

        //授权页面点击事件监听
        UMAuthUIControlClickListener clickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                // Click code 700002 marks oneClickFailed so that a later fallback shows the
                // failure toast. Code 700003 carries JSON whose isChecked value is mirrored into
                // privacyChecked, which gates the third-party buttons. A JSON error leaves the
                // previous value.
                if ("700002".equals(code)) {
                    oneClickFailed = true;
                } else if ("700003".equals(code)) {
                    try {
                        boolean checked = new JSONObject(jsonObj).getBoolean("isChecked");
                        privacyChecked = checked;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The SDK instance is created here rather than in init, so every use of verifyHelper
        // depends on this method having run.
        verifyHelper = OneClickLoginUtil.createVerifyHelper(mContext, tokenResultListener, preLoginResultListener, clickListener);
        verifyHelper.checkEnvAvailable(2);
        // 第三方登录授权的结果交给友盟分享处理
        verifyHelper.setActivityResultListener(new UMActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
            }
        });


    }

    /**
     * Set by a successful decodeUmengToken. It is read by fetchMobile and by the static
     * getUmengRecordId.
     */
    private String umengRecordId;

    /**
     * Sends only the stored record id to umengLogin. The phone number travels inside
     * OneClickLoginCallback, which can pass it back to finishOneClickLogin.
     */
    private void fetchMobile(String phoneNumber) {

        Map<String, Object> param = new HashMap<>();
        param.put("umeng_record_id", umengRecordId);

        RetrofitUtils.getInstance().create(LoginService.class).umengLogin(param).enqueue(new OneClickLoginCallback(this, phoneNumber));

    }

    /**
     * Saves the account under the phone number, updates the account data and requests the IM
     * account. It then detaches the auth and click listeners and the registered configs, so the
     * SDK sends no further callbacks, before leaving.
     */
    private void finishOneClickLogin(UserDataEntity entity, String phoneNumber) {

        AccountUtils.saveSmsAccount(entity, phoneNumber);
        AccountUtils.updateAccountData_v5(entity);
        LoginActivity.getImAccount(false, entity.getUser_id());
        verifyHelper.setAuthListener(null);
        verifyHelper.setUIClickListener(null);
        verifyHelper.removeAuthRegisterViewConfig();
        verifyHelper.removeAuthRegisterXmlConfig();
        goToMainAndFinish();

    }

    /**
     * Closes the SDK page and our dialog, and shows the failure toast once if click code 700002
     * was seen. With comeType "pwd" it opens SMS login without finishing the host. Otherwise
     * backupLoginMode picks the next screen: 3 opens SMS login with the host's extras and finishes
     * the host, and any unlisted value falls to the password fragment.
     */
    private void fallbackToOtherLogin() {
        verifyHelper.hideLoginLoading();
        verifyHelper.quitLoginPage();
        dismissLoadingDialog();
        if (oneClickFailed) {
            oneClickFailed = false;
            ToastHelper.getInstance().show(mContext, "一键登录失败\n请通过其他方式登录账号！");
        }

        if ("pwd".equals(comeType)) {
            startActivity(new Intent(mContext, LoginSmsActivity.class));
        } else {
            switch (backupLoginMode) {
                case BACKUP_MODE_PASSWORD:
                    switchFragment(LoginFragment.newInstance(getArguments()));
                    break;
                case BACKUP_MODE_WEIXIN:
                    switchFragment(LoginWxFragment.newInstance(getArguments()));
                    break;
                case 3:
                    startActivity(new Intent(mContext, LoginSmsActivity.class).putExtras(getActivity().getIntent()));
                    getActivity().finish();
                    break;
                default:
                    switchFragment(LoginFragment.newInstance(getArguments()));
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        // Setting loginStyle here, before init, lets configAuthUi and getThirdLoginLayoutId read
        // it later.
        loginStyle = LoginActivity.getLoginStyle(getActivity());
        return R.layout.fragment_oneclicklogin;
    }

    /**
     * qq登录
     */
    private void loginWithQq() {
        // Web login is used only when the resource string is exactly "true". The page is opened
        // with CAMERA_USE_MODE set to from_login, the same value that onEvent checks as the from
        // type.
        boolean isQQWebLogin = getString(R.string.qq_web).equals("true");
        if (isQQWebLogin) {
            String url = mContext.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            PageNavigator.openUrl(mContext, url, bundle);
        } else {
            if (getActivity() != null) {
                String isQqLogin = getString(R.string.support_sso_qq);
                // The third argument is the negation of support_sso_qq. Boolean.valueOf is true
                // only for "true" in any letter case, so any other value passes true. QQ and Weibo
                // use the top activity, while WeChat uses the host activity.
                shareHelper = new ThirdPartyLogin(SHARE_MEDIA.QQ, mContext, !Boolean.valueOf(isQqLogin), ActivityUtils.getTopActivity());

                shareHelper.setFinishActivityOnLogin(true);
                shareHelper.authorize();
            }
        }
    }

    /**
     * WEIXIN登录
     */
    private void loginWithWeixin() {
        boolean isWeixinWebLogin = getString(R.string.weixin_web).equals("true");
        if (isWeixinWebLogin) {
            String url = getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            PageNavigator.openUrl(mContext, url, bundle);
        } else {
            if (getActivity() != null) {
                // Native WeChat login first checks that the WeChat package is installed, and shows
                // a reminder and stops if it is not.
                boolean result = AppUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name));
                if (!result) {
                    Toast.makeText(mContext, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                    return;
                }

                String isWeixinLogin = getString(R.string.support_sso_weixin);
                shareHelper = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, mContext, !Boolean.valueOf(isWeixinLogin), getActivity());

                shareHelper.setFinishActivityOnLogin(true);
                shareHelper.authorize();
            }
        }
    }

    /**
     * 微博登录
     */
    private void loginWithWeibo() {
        boolean isWeiboWebLogin = getString(R.string.weibo_web).equals("true");
        if (isWeiboWebLogin) {
            String url = getString(R.string.weibo_web_url);

            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            PageNavigator.openUrl(mContext, url, bundle);
        } else {
            if (getActivity() != null) {
                String isWeiboLogin = getString(R.string.support_sso_weibo);
                shareHelper = new ThirdPartyLogin(SHARE_MEDIA.SINA, mContext, !Boolean.valueOf(isWeiboLogin), ActivityUtils.getTopActivity());

                shareHelper.setFinishActivityOnLogin(true);
                shareHelper.authorize();
            }
        }
    }

    /**
     * 微信、微博、QQ三种方式登录返回的事件
     *
     * @param event
     */
    public void onEvent(Webview_ThirdWebLoginEvent event) {
        // Only events tagged from_login are handled. The toast is shown again on every event, and
        // the ids are sent to the server through thirdPartyLogin.
        if ("from_login".equals(event.getFromType())) {
            String thirdPartyType = event.getThirdLoginPlatType();
            String openId = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            String etUserName = event.getUsername();
            LogUtils.e("Webview_ThirdWebLoginEvent", "type: " + thirdPartyType + "; openid: " + openId + "; unionId: " + unionId + "; etUserName: " + etUserName);
            if (successToast == null) {
                successToast = Toast.makeText(mContext, "授权成功", Toast.LENGTH_SHORT);
            }
            successToast.show();

            thirdPartyLogin(thirdPartyType, openId, unionId, etUserName);
        }
    }

    /**
     * 参数列表
     *
     * @param thirdPartyType 第三方登陆平台
     * @param openId         用户的openid
     * @param unionId        用户的unionId
     * @param nickname       用户的昵称
     */
    private void thirdPartyLogin(String thirdPartyType, String openId, String unionId, String nickname) {
        // Passes the arguments to postThirdLogin unchanged.
        postThirdLogin(thirdPartyType, openId, unionId, nickname);
    }

    private void showLoadingDialog(String loadingText) {
        // The dialog is created on the first call and the same instance is reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * 第三方快捷登录
     *
     * @param thirdPartyType 第三方登陆平台
     * @param openId         用户的openid
     * @param unionId        用户的unionId
     * @param userNickname   用户的昵称
     */
    private void postThirdLogin(final String thirdPartyType, final String openId, final String unionId, final String userNickname) {
        // Skipped if the dialog is already showing, so repeated calls do not stack.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
        Map<String, Object> param = new HashMap<>();
        param.put("thirdPartyType", thirdPartyType);
        param.put("openId", openId);
        param.put("unionId", unionId);
        param.put("nickname", userNickname);
        // onSuc with ret 0 completes the login, onOtherRet with ret 1008 continues registration,
        // onFail does nothing, and onAfter always clears the progress dialog and the toast.
        RetrofitUtils.getInstance().create(LoginService.class).thirdLogin(param)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> entity, int errCode) {
                        // Ret 1008 means the third-party account has no local user yet. Depending
                        // on getOpenPhoneReg() == 1, the user is sent to phone binding or to
                        // profile filling, carrying the third-party ids.
                        if (entity.getRet() == 1008) {
                            String username = entity.getData().getNickname();
                            Intent intent;
                            if (AppSettings.getInstance().getOpenPhoneReg() == 1) {//是否强制绑定手机号
                                intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                            } else {
                                intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }
                            intent.putExtra("third_login_open_id", openId);
                            intent.putExtra("third_login_type", thirdPartyType);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_unionId", unionId);
                            Toast.makeText(mContext, "" + entity.getText(), Toast.LENGTH_SHORT).show();
                            mContext.startActivity(intent);
                        }
                    }

                    @Override
                    public void onAfter() {
                        try {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Cancelling the toast and dismissing the dialog share one try block,
                            // so an exception in either is only printed.
                            successToast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> entity) {
                        try {
                            // The previous user's settings, cookies, forum list and user data are
                            // cleared before the new user is saved. The host is then left, and the
                            // LoginEvent and the tracker login fire last.
                            if (entity.getRet() == 0) {
                                AppSettings.getInstance().clearUserInfo();
                                SystemCookieUtil.removeCookie();
                                MyApplication.getParentForumsList().clear();
                                UserDataUtils.getInstance().clearUserData();

                                UserDataEntity data = entity.getData();
                                AccountUtils.mobSignIn(thirdPartyType, data.getUser_id());

                                DbUtil.getUserDataEntityHelper().saveOrUpdate(data);
                                goToMainAndFinish();
                                LoginEvent event = new LoginEvent();
                                MyApplication.getBus().post(event);
                                TrackerRegistry.getTracker().onLogin("" + data.getUser_id());

                            }
                        } catch (Exception e) {

                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onDestroy() {
        // Closes our dialog and any open SDK page. The unregister matches the bus registration
        // made in init.
        super.onDestroy();

        dismissLoadingDialog();
        if (verifyHelper != null) {
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }

        MyApplication.getBus().unregister(this);
    }

    @Override
    public void init() {
        try {
            // A missing part anywhere in this config chain throws, and the catch falls back to
            // password mode.
            backupLoginMode = ConfigProvider.getInstance(getActivity()).getConfig().getOther_setting().getSystem().getBackup_login_mode();
        } catch (Exception e) {
            e.printStackTrace();
            backupLoginMode = BACKUP_MODE_PASSWORD;
        }

        MyApplication.getBus().register(this);

        progressDialog = ProgressDialogFactory.create(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("授权成功，正在登录...");

        // The loading dialog stays up until a token result, a fallback or an exit dismisses it.
        showLoadingDialog("正在请求服务器");
        // When settings are not ready, startAuthFlowInternal runs inside the observer callback.
        // That callback may arrive after the fragment state has changed.
        if (AppSettings.getInstance().isSessionReady()) {
            startAuthFlowInternal();
        } else {
            AppSettings.getInstance().loadSettings(new BaseSettingObserver() {
                @Override
                public void onBaseSettingReceived(boolean loadFromNetwork) {

                    startAuthFlowInternal();
                }
            });

        }

    }

    /**
     * Closes our dialog and the SDK page when the "oneclicklogin_third_success" event arrives.
     * verifyHelper must already exist, because it is used without a null check.
     */
    public void onEvent(String event) {

        if ("oneclicklogin_third_success".equals(event)) {
            dismissLoadingDialog();
            verifyHelper.hideLoginLoading();
            verifyHelper.quitLoginPage();
        }
    }
}
