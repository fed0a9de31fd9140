/*
 * Runs carrier one-click registration. init builds a UMVerifyHelper with three listeners, styles
 * its authorization page and requests a token with a 5000 ms timeout. A token with code "600000"
 * goes to LoginService.decodeUmengToken. If the server reports no account, the phone, record id
 * and carrier slogan are passed to OneClickLoginUserInfoActivity; otherwise a toast says the
 * number already has an account. A failed token is reported unless its code is "700001", and the
 * first such failure moves the user to RegistIdentifyPhoneActivity. showFailTip and
 * fallbackTriggered are shared between the click listener and the failure callback.
 */
package com.pelmevex.app204634.activity.login;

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
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.entity.login.v5_0.UmengTokenDecodeEntity;
import com.pelmevex.app204634.util.OneClickLoginUtil;
import com.pelmevex.app204634.wedgit.ToastUtil;
import com.mobile.auth.gatewayauth.LoginAuthActivity;
import com.pelmevex.app204634.base.BaseActivity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.util.StatusBarUtil;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAbstractPnsViewDelegate;
import com.umeng.umverify.view.UMAuthRegisterXmlConfig;
import com.umeng.umverify.view.UMAuthUIConfig;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;

import com.cyrofen.base.wedgit.dialog.LoadingDialog;

import network.api.LoginService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

import com.pelmevex.app204634.event.FinishEvent;

/**
 * @Description 注册
 */
public class OneClickRegisterActivity extends BaseActivity {

    /**
     * The value "1" selects dark text on a light page in configureAuthPage. Any other value,
     * including null, selects the skin background with white text.
     */
    public String loginStyle;   //登陆样式
    /**
     * Created at the end of initAuthListeners by OneClickLoginUtil.createVerifyHelper. init reads
     * it right after that call, and every later method uses it, so initAuthListeners must run
     * first.
     */
    public UMVerifyHelper verifyHelper;
    public UMTokenResultListener tokenResultListener;
    /**
     * Taken from the decode response and forwarded as the "umeng_record_id" extra.
     */
    public String umengRecordId;  //友盟记录id
    /**
     * Set to true by the UI click listener on code "700002". onTokenFailed reads it and resets it,
     * so the failure toast appears at most once.
     */
    public boolean showFailTip = false; // 一键登录失败提示
    /**
     * Once set, later failure callbacks are still reported but do not open another registration
     * screen.
     */
    public boolean fallbackTriggered = false; // 标记是否已触发fallback
    /**
     * Stays empty when the carrier name is none of the three known codes. In that case an empty
     * slogan goes to the auth page and an empty carrierName goes to the next screen.
     */
    public String sloganText = ""; // 运营商
    /**
     * Created lazily by showLoading and then reused; it stays null until the first show.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters here. verifyHelper must exist before the carrier name is read, and
        // sloganText must be set before configureAuthPage copies it into the UI config. That
        // config is applied before getLoginToken is called.
        loginStyle = LoginActivity.getLoginStyle(this);
        // Registers for FinishEvent on the app bus; onDestroy unregisters.
        MyApplication.getBus().register(this);
        initAuthListeners();
        // Concatenating with "" turns a null carrier name into the text "null". That matches none
        // of the codes below, so sloganText stays empty.
        String operator = "" + verifyHelper.getCurrentCarrierName();
        if ("CMCC".equals(operator)) {
            sloganText = "中国移动认证";
        } else if ("CUCC".equals(operator)) {
            sloganText = "中国联通认证";
        } else if ("CTCC".equals(operator)) {
            sloganText = "中国电信认证";
        }
        // The dialog stays up until a token callback, a decode failure or finishActivity dismisses
        // it.
        showLoading("正在请求服务器");
        configureAuthPage();
        // Waits up to 5000 ms. The result arrives on tokenResultListener, whose callbacks post
        // their work to the UI thread.
        verifyHelper.getLoginToken(mContext, 5000);  //获取登陆Token
    }

    /**
     * 初始化授权页面控件及监听器
     */
    public final void initAuthListeners() {
        //设置获取Token的监听
        tokenResultListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                // The work is posted to the UI thread because it shows dialogs and toasts and
                // starts activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //提示框消失
                        if (ActivityUtils.isActivityExists(LoginAuthActivity.class)){
                            if (ActivityUtils.isActivityOnTop(LoginAuthActivity.class)){
                                dismissLoading();
                            }
                        }

                        try {
                            // Malformed JSON or a null result throws into the catch below, where
                            // it is only printed.
                            UMTokenRet tokenRet = JSON.parseObject(s, UMTokenRet.class);
                            String code = tokenRet.getCode();

                            // Only code "600000" passes this test; any other code, including
                            // "600001", skips the server call.
                            if (!"600001".equals(code) && "600000".equals(code)) {
                                String token = tokenRet.getToken();
                                Map<String, Object> params = new HashMap<>();
                                params.put("token", token);
                                // The response supplies the mobile number, an account flag and a
                                // record id. The callbacks run after this runnable has returned.
                                RetrofitUtils.getInstance().create(LoginService.class).decodeUmengToken(params).enqueue(new QfCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                    @Override
                                    public void onAfter() {
                                        // Clears the loading state on the auth page once the call
                                        // has been handled.
                                        verifyHelper.hideLoginLoading();
                                    }

                                    @Override
                                    public void onSuc(BaseEntity<UmengTokenDecodeEntity> data) {
                                        //设置友盟记录id
                                        umengRecordId = data.getData().getUmeng_record_id();
                                        // Only the value 1 means an existing account, and in that
                                        // case the auth page stays open. Any other value, 0
                                        // included, takes the registration path.
                                        int has_account = data.getData().getHas_account();
                                        if (1 == has_account) {
                                            //已有账号
                                            Toast.makeText(mContext, "此号码已有账号，请直接前往登录", Toast.LENGTH_SHORT).show();
                                        } else {
                                            //可以注册（非绑定手机）
                                            Intent intent = new Intent(mContext, OneClickLoginUserInfoActivity.class);
                                            // These three extras are what
                                            // OneClickLoginUserInfoActivity receives. carrierName
                                            // is the Chinese slogan, not the raw carrier code.
                                            intent.putExtra("umeng_record_id", umengRecordId);
                                            intent.putExtra("carrierName", sloganText);
                                            intent.putExtra("phone", data.getData().getMobile());
                                            // The next screen starts before this one finishes, so
                                            // the user does not land back on the auth page.
                                            startActivity(intent);
                                            //关闭当前页面
                                            finishActivity();

                                            // After finishing, detaches this activity's listeners
                                            // and custom layouts from the helper, because the
                                            // layout delegates reference this activity.
                                            verifyHelper.setAuthListener(null);
                                            verifyHelper.setUIClickListener(null);
                                            //界面控件回收
                                            verifyHelper.removeAuthRegisterViewConfig();
                                            verifyHelper.removeAuthRegisterXmlConfig();
                                        }
                                    }

                                    // On a network failure only the dialog is closed; the auth
                                    // page is left open.
                                    @Override
                                    public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int what) {
                                        // 接口失败时，结束loading
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> entity, int ret) {
                                        // 业务错误时也结束loading
                                        dismissLoading();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                OneClickRegisterActivity.this.runOnUiThread(new Runnable() {
                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
                    @Override
                    public void run() {
                        try {
                            // Any parse failure falls to the catch below, in which case neither
                            // cleanup nor the fallback runs.
                            UMTokenRet failedRet = JSON.parseObject(s, UMTokenRet.class);
                            String code = failedRet.getCode();

                            // Both loading indicators are cleared before the code is checked.
                            dismissLoading();
                            verifyHelper.hideLoginLoading();
                            // Code "700001" gets only the loading cleanup: it is neither reported
                            // nor does it trigger the fallback.
                            if (!"700001".equals(code)) {
                                // Sends the SDK version, the carrier slogan, the code and the
                                // message through OneClickLoginUtil.
                                OneClickLoginUtil.reportOneClickLoginError(mContext, verifyHelper.getVersion(), sloganText, code, failedRet.getMsg());

                                // For example, if two failures arrive, both are reported, but only
                                // the first closes the page and starts
                                // RegistIdentifyPhoneActivity.
                                if (!fallbackTriggered) { // 只处理第一次回调
                                    fallbackTriggered = true;
                                    // True only if the user first clicked a control that produced
                                    // code "700002".
                                    if (showFailTip) {
                                        showFailTip = false; // 只提示一次
                                        ToastUtil.getInstance().showToast(mContext, "一键注册失败\n请通过其他方式注册账号！"); // 提示用户失败
                                    }
                                    // 失败时关闭授权页，并从当前界面切换到验证码注册界面（相当于启动新Activity，当前关闭）
                                    verifyHelper.quitLoginPage(); // 关闭授权页面
                                    // 获取Intent中的phone
                                    String phone = null;
                                    // Forwards any phone extra this activity was started with, or
                                    // null if there was none.
                                    if (getIntent() != null) {
                                        phone = getIntent().getStringExtra("phone");
                                    }
                                    // 启动RegistIdentifyPhoneActivity，并传递phone参数
                                    startActivity(new Intent(mContext, RegistIdentifyPhoneActivity.class)
                                            .putExtra("phone", phone));
                                    // 注销当前页面
                                    finishActivity();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        //设置监听器
        UMPreLoginResultListener tokenListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                OneClickRegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onTokenFailed(final String errorCode, final String errorMsg) {
                OneClickRegisterActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };
        //授权页控件点击事件的回调，不要求实现
        UMAuthUIControlClickListener uiControlClickListener = new UMAuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String s1) {

                // 记录是否收到700002，用于后续Token失败时决定是否弹出提示
                if ("700002".equals(code)) {
                    showFailTip = true;
                }
            }
        };
        //初始化
        verifyHelper = OneClickLoginUtil.createVerifyHelper(mContext, tokenResultListener, tokenListener, uiControlClickListener);
    }

    /**
     * Does nothing until showLoading has created the dialog, so callbacks can call it whether or
     * not loading was shown.
     */
    public final void dismissLoading() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Creates the dialog on first use and shows the same instance on later calls.
     */
    public final void showLoading(String msg) {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * 关闭一键登录授权页面并销毁当前Activity
     */
    public final void finishActivity() {
        // The SDK loading state and auth page are closed explicitly, because finish() closes only
        // this activity.
        verifyHelper.hideLoginLoading();
        verifyHelper.quitLoginPage();
        dismissLoading();
        finish();
    }

    /**
     * 传入授权页面的View参数显示Logo等信息
     */
    public final void configureAuthPage() {
        int screenOrientation;
        // Android 8.0 (API 26) gets SCREEN_ORIENTATION_BEHIND; every other version is locked to
        // sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        } else {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        }
        // Clears layouts left on the helper, so the three added below are the only custom layouts.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();
        //添加自定义布局中的界面控件(appname)
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // Gives the spacer above the app name a fixed height of 190 dp, converted
                        // to pixels.
                        params.height = DensityUtil.dp2px(mContext, 190f);

                        View space_appname = findViewById(R.id.space_appname);
                        space_appname.setLayoutParams(params);

                        TextView appnameTv = (TextView) findViewById(R.id.appnameTv);

                        // Style "1" uses dark text on the light page; other styles use white on
                        // the skin background.
                        if ("1".equals(loginStyle)) {
                            appnameTv.setTextColor(Color.parseColor("#222222"));
                        } else {
                            appnameTv.setTextColor(Color.WHITE);
                        }
                        appnameTv.setText(getString(R.string.app_name));
                    }
                }).build());

        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        View bindAccountRl = findViewById(R.id.bind_account_oneclick_ac);
                        // The bind-account row of the centre layout is hidden on this registration
                        // page.
                        bindAccountRl.setVisibility(View.GONE);

                        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // -1 equals RelativeLayout.TRUE, the value addRule expects for a rule
                        // without an anchor view.
                        buttonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);

                        // Sets 30 dp side margins and a 385 dp top margin, with no bottom margin.
                        buttonParams.setMargins(DensityUtil.dp2px(mContext, 30f),
                                DensityUtil.dp2px(mContext, 385f),
                                DensityUtil.dp2px(mContext, 30f),
                                0);//最后一个参数相当于bottomMargin
                        View linearLayout = findViewById(R.id.ll_oneclick_ac);
                        linearLayout.setLayoutParams(buttonParams);

                        TextView changeBt = (TextView) findViewById(R.id.changeBt_oneclick_ac);
                        // Relabels the button as registering with another phone number.
                        changeBt.setText("其他手机号码注册");
                        if ("1".equals(loginStyle)) {
                            changeBt.setTextColor(Color.parseColor("#222222"));
                            changeBt.setBackgroundResource(R.drawable.bg_new_find_pwd);
                        } else {
                            changeBt.setTextColor(Color.WHITE);
                            changeBt.setBackgroundResource(R.drawable.login_account_bg);
                        }

                        changeBt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the code-based registration screen without finishing this
                                // activity or the auth page, unlike the token-failure fallback.
                                startActivity(new Intent(mContext, RegistIdentifyPhoneActivity.class));
                            }
                        });
                    }
                }).build());

        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.title_onclicklogin, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The top spacer matches the status-bar height because the page is laid
                        // out under the status bar with SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN.
                        int statusHeight = StatusBarUtil.getStatusBarHeight(OneClickRegisterActivity.this);

                        params.height = statusHeight;

                        View statusView = findViewById(R.id.view_title_oneclick);
                        statusView.setLayoutParams(params);

                        // Hides one back icon and shows the other, whose image depends on
                        // loginStyle.
                        findViewById(R.id.backiv_title_oneclick).setVisibility(View.GONE);

                        ImageView backImg = (ImageView) findViewById(R.id.back_title_oneclick);

                        backImg.setVisibility(View.VISIBLE);
                        if ("1".equals(loginStyle)) {
                            backImg.setImageResource(R.mipmap.icon_arrow_left);
                        } else {
                            backImg.setImageResource(R.mipmap.ic_record_top_back);
                        }
                        // Tapping back in the title closes the auth page, the dialog and this
                        // activity through finishActivity.
                        findViewById(R.id.rl_finish_title_oneclick).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finishActivity();
                            }
                        });
                    }
                }).build());


        // A background with 23 dp rounded corners in the app's main color for the one-click
        // button, shared by both style branches.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(mContext, 23));
        drawable.setColor(ConfigHelper.getColorMainInt(mContext));


        // The two branches differ only in page background, status-bar color and light flag, and
        // the slogan, number and privacy colors. Offsets, texts and privacy links are the same,
        // and the privacy checkbox starts unchecked in both.
        if ("1".equals(loginStyle)) {
            verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                    .setStatusBarColor(Color.WHITE)
                    .setLightColor(true)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setNavHidden(true)
                    .setWebNavTextColor(Color.BLACK)
                    .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))
                    // logo和是否隐藏
                    .setLogoHidden(false)
                    .setLogoImgPath("img_abouts")
                    .setLogoWidth(80)
                    .setLogoHeight(80)
                    // 运营商标语
                    .setSloganText(sloganText)
                    .setSloganTextSize(15)
                    .setSloganTextColor(Color.parseColor("#999999"))
                    .setSloganOffsetY(200)
                    // 手机号码栏
                    .setNumberSize(22)
                    .setNumberColor(Color.parseColor("#222222"))
                    .setNumFieldOffsetY(220)
                    // 提交按钮
                    .setLogBtnText("本机号码一键注册")
                    .setLogBtnHeight(45)
                    .setLogBtnOffsetY(290)
                    .setLogBtnBackgroundDrawable(drawable)
                    // 是否隐藏切换账号
                    .setSwitchAccHidden(true)
                    //隐私条款
                    .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                    .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                    .setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"))
                    .setPrivacyBefore("我已阅读并同意 ")
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setScreenOrientation(screenOrientation)
                    .create());
        } else {
            // Draws the skin background image under a transparent status bar, with white slogan,
            // number and privacy text.
            verifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()
                    .setPageBackgroundPath("qf_skin_login_bg_png")
                    .setStatusBarColor(Color.TRANSPARENT)
                    .setLightColor(false)
                    .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                    .setNavHidden(true)
                    .setWebNavTextColor(Color.BLACK)
                    .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))
                    // logo和是否隐藏
                    .setLogoHidden(false)
                    .setLogoImgPath("img_abouts")
                    .setLogoWidth(80)
                    .setLogoHeight(80)
                    // 运营商标语
                    .setSloganText(sloganText)
                    .setSloganTextSize(15)
                    .setSloganTextColor(Color.WHITE)
                    .setSloganOffsetY(200)
                    // 手机号码栏
                    .setNumberSize(22)
                    .setNumberColor(Color.WHITE)
                    .setNumFieldOffsetY(220)
                    // 提交按钮
                    .setLogBtnText("本机号码一键注册")
                    .setLogBtnHeight(45)
                    .setLogBtnOffsetY(290)
                    .setLogBtnBackgroundDrawable(drawable)
                    // 是否隐藏切换账号
                    .setSwitchAccHidden(true)
                    //隐私条款
                    .setAppPrivacyOne("《用户协议》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                    .setAppPrivacyTwo("《隐私政策》", ConfigProvider.getInstance(mContext).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                    .setAppPrivacyColor(Color.WHITE, Color.WHITE)
                    .setPrivacyBefore("我已阅读并同意 ")
                    .setPrivacyState(false)
                    .setCheckboxHidden(false)
                    .setAuthPageActIn("in_activity", "out_activity")
                    .setAuthPageActOut("in_activity", "out_activity")
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setScreenOrientation(screenOrientation)
                    .create());
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in init, so FinishEvent no longer reaches a destroyed
        // activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back goes through finishActivity, so the auth page and dialog close along with this
        // activity.
        finishActivity();
    }

    /**
     * Any FinishEvent posted on the app bus closes the auth page and this activity.
     */
    public void onEvent(FinishEvent finishEvent) {
        finishActivity();
    }

}
