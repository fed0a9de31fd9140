/*
 * Runs a one-tap phone verification page for five flows chosen by comeType: recovering a password,
 * binding a phone to a third-party login, verifying the bound phone before rebinding, binding a
 * new phone, and verifying before setting a payment password. init reads the caller's data,
 * creates the verify helper with its listeners, lays out the auth page, then requests a token. A
 * successful token is exchanged by the server for a record id and mobile number, and each flow
 * continues with navigation, a verification report, or a bind check followed by a phone change.
 * Failures fall back to a manual page or a dialog. The callbacks coordinate through comeType,
 * umengRecordId, phone and the dialogPending and otherWayPending flags.
 */
package com.pelmevex.app204634.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.My.BindPhoneActivity;
import com.pelmevex.app204634.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app204634.activity.NewSetPayPwdActivity;
import com.pelmevex.app204634.activity.VerifySetPayPwdActivity;
import com.pelmevex.app204634.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app204634.entity.login.v5_0.UmengTokenDecodeEntity;
import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.pelmevex.app204634.util.OneClickLoginUtil;
import com.pelmevex.app204634.wedgit.dialog.CustomDialog;
import com.pelmevex.app204634.wedgit.TipToast;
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
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.DensityUtil;
import com.miterix.utilslibrary.StringUtils;

import com.cyrofen.base.wedgit.dialog.LoadingDialog;

import network.api.LoginService;
import com.pelmevex.app204634.apiservice.WalletService;

import com.pelmevex.app204634.base.retrofit.QfCallback;

import java.util.HashMap;
import java.util.Map;

import com.miterix.retrofitutils.RetrofitUtils;

import org.json.JSONException;
import org.json.JSONObject;

import com.pelmevex.app204634.event.BindPhoneEvent;

import com.pelmevex.app204634.event.FinishPageEvent;

import app.setting.AppSettings;

import retrofit2.Call;

import com.miterix.dbhelper.DbUtil;

import com.miterix.dbhelper.utils.UserDataUtils;

/*
 *  一键登陆绑定手机号
 * */


public class OneClickVerifyPhoneActivity extends BaseActivity {
    /**
     * 取号TokenListener
     */
    public UMTokenResultListener tokenListener;
    /**
     * Holds the last token from a successful token callback; the decode request reads the token
     * straight from the parsed response, not from this field.
     */
    public String token;
    /**
     * Created on the first showLoadingDialog call and reused after that; stays null until then,
     * which is why dismissLoadingDialog checks for null.
     */
    public LoadingDialog loadingDialog;
    /**
     * Like the other third-party fields below, this is read from an intent extra with "" appended,
     * so a missing extra becomes the text "null" rather than null, and that text is what gets
     * forwarded to later pages.
     */
    public String unionId;//联合ID
    public String openId;//第三方登陆唯一标识
    public String thirdType;//第三方登陆的类型
    /**
     * Chooses the branch in almost every method. Known values are "find_pwd", "third_bindphone",
     * "verify_phone_changebind", "bind_newphone" and "verify_phone_setpaypwd"; any other value,
     * including "null", matches no branch, so labels stay empty and no follow-up page is chosen.
     */
    public String comeType;//区分来源
    /**
     * Set in init from comeType and shown as the auth page title; it also prefixes the failure
     * toasts.
     */
    public String pageTitle = "";
    public String thirdUsername;//第三方登陆用户名
    /**
     * Filled from the decode response; bindExistingCheck copies it into the bind-exception data,
     * and bindPhoneType saves it to the local user.
     */
    public String phone; // 需要获取到的手机号
    public String gender;
    public String nickname;
    public String userIcon;
    /**
     * Set only when decodeUmengToken succeeds and sent with every later request. Before that it is
     * null, so the token-failure path for "verify_phone_changebind" forwards a null id.
     */
    public String umengRecordId; //需要获取到id，用于各种种接口通信
    /**
     * Stays "" unless the helper reports one of the three carrier codes handled in init; it labels
     * the carrier row or slogan and is sent with error reports.
     */
    public String carrierName = ""; //运营商名字
    /**
     * One-shot guard: the first failure that forwards to a manual page, or the first
     * showAuthFailDialog call, sets it, and later failures then do nothing. Only the 700002 click
     * and init clear it.
     */
    public boolean dialogPending = false;
    /**
     * Set when the user taps the auth page's own other-way control (code 700002). It then changes
     * what the next token failure does: the setpaypwd flow shows the fail dialog, and other flows
     * show a toast.
     */
    public boolean otherWayPending = false; //判断用户是否选择其他方式
    /**
     * Built once on first use against MyApplication.umAuthContext and then reused for every later
     * call.
     */
    public CustomDialog authFailDialog = null;
    public CustomDialog bindExistDialog = null;
    /**
     * Filled only in the two verify flows, from the locally stored user's phone, and shown under
     * the description text on the top layout.
     */
    public String maskedPhone = ""; //打马赛克的手机号

    /**
     * Created in initAuthListeners; every other method calls it without a null check, so
     * initAuthListeners has to run first.
     */
    public UMVerifyHelper verifyHelper;
    /**
     * Updated by the 700003 click callback and read only when configAuthViews builds the UI
     * config, so a change affects the page only when it is configured again.
     */
    public boolean privacyChecked = false; // 隐私协议勾选标志位

    //检查该手机号是否已绑定其他账号
    public final void bindExistingCheck() {
        // 1 when the local user has no phone stored, otherwise 3. The same value goes to
        // changeMobile and into the data passed to BindExceptionActivity.
        int bindType = TextUtils.isEmpty(UserDataUtils.getInstance().getPhone()) ? 1 : 3;
        Map<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umengRecordId);
        // Asks the server, by record id, whether this phone already belongs to an account before
        // the phone is changed.
        RetrofitUtils.getInstance().create(LoginService.class).changePlatformPre(params).enqueue(new QfCallback<BaseEntity<BindInfoEntity>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int errNo) {
                // On failure only the helper's loading is hidden; the auth page stays open and
                // nothing is bound.
                verifyHelper.hideLoginLoading();
            }

            @Override
            public void onOtherRet(BaseEntity<BindInfoEntity> entity, int errNo) {
                verifyHelper.hideLoginLoading();
            }

            @Override
            public void onSuc(BaseEntity<BindInfoEntity> entity) {
                // A user id of 0 goes straight on to bindPhoneType with the same bindType. Any
                // other id stops the binding and sends the details to BindExceptionActivity.
                if (entity.getData().getUser_id() == 0) {
                    bindPhoneType(bindType);
                } else {
                    verifyHelper.hideLoginLoading();
                    BindInfoEntity bindInfoEntity = entity.getData();
                    // The server entity is filled with the phone, record id, bind type and
                    // open_national false before it is passed as the "beanData" extra.
                    bindInfoEntity.setPhone(phone);
                    bindInfoEntity.setUmeng_record_id(umengRecordId);
                    bindInfoEntity.setBindType(bindType);
                    bindInfoEntity.setOpen_national(false);
                    Intent intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, BindExceptionActivity.class);
                    intent.putExtra("beanData", bindInfoEntity);
                    startActivity(intent);
                    // The auth page is closed before this activity finishes, so neither stays on
                    // the stack.
                    verifyHelper.quitLoginPage();
                    finish();
                }
            }
        });
    }

    /**
     * Builds the token, pre-login and UI-click listeners and passes them to
     * OneClickLoginUtil.createVerifyHelper, which creates verifyHelper; init calls this before
     * anything else uses the helper.
     */
    public final void initAuthListeners() {
        /**
         * TokenListener
         */
        tokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenFailed(final String s) {
                // The body is posted with runOnUiThread because it hides views, shows dialogs and
                // toasts, and starts activities.
                OneClickVerifyPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        verifyHelper.hideLoginLoading();
                        dismissLoadingDialog();
                        try {
                            // A null parse result skips all handling; parse or other runtime
                            // errors are caught at the end and only printed.
                            UMTokenRet umTokenRet = JSON.parseObject(s, UMTokenRet.class);
                            if (umTokenRet != null) {
                                String code = umTokenRet.getCode();
                                // Per the code's own comment, 700000 is the back button, so the
                                // page just closes without reporting an error or opening another
                                // page.
                                if ("700000".equals(code)) {
                                    //用户点击返回按钮
                                    verifyHelper.quitLoginPage();
                                    finish();
                                } else {
                                    //记录错误日志，登陆出错误
                                    OneClickLoginUtil.reportOneClickLoginError(OneClickVerifyPhoneActivity.this.mContext,
                                            verifyHelper.getVersion(), carrierName, code, umTokenRet.getMsg());
                                    // The fallback page depends on comeType. The intent stays null
                                    // for an unknown comeType, and for the setpaypwd flow when
                                    // otherWayPending is set, so no navigation happens below in
                                    // those cases.
                                    Intent intent = null;
                                    if (comeType.equals("find_pwd")) {
                                        intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, FindPasswordByPhoneActivity.class);

                                    } else if (comeType.equals("third_bindphone")) {
                                        intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, ThirdLoginBindPhoneActivity.class);
                                        // The third-party login fields are carried over so the
                                        // manual binding page can finish the same third-party
                                        // sign-up.
                                        intent.putExtra("third_login_unionId", unionId);
                                        intent.putExtra("third_login_open_id", openId);
                                        intent.putExtra("third_login_type", thirdType);
                                        intent.putExtra("third_login_username", thirdUsername);
                                        intent.putExtra("third_login_nickname", nickname);
                                        intent.putExtra("third_login_gender", gender);
                                        intent.putExtra("third_login_usericon", userIcon);
                                    } else if (comeType.equals("verify_phone_changebind")) {
                                        intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, VerifyBindPhoneActivity.class);
                                        intent.putExtra("comeType", "oneclick");
                                        intent.putExtra("umeng_record_id", umengRecordId);
                                    } else if (comeType.equals("bind_newphone")) {
                                        intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, BindPhoneActivity.class);
                                    } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                        //走验证手机号的接口
                                        if (!otherWayPending) {
                                            intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, VerifySetPayPwdActivity.class);
                                        } else {
                                            //用户点击了其他方式，弹出手动验证的提示框
                                            otherWayPending = false;
                                            showAuthFailDialog();
                                        }

                                    }
                                    // Only the first failure with a chosen page navigates.
                                    // Example: two failures in a row without a 700002 tap in
                                    // between; the first sets dialogPending and leaves, and the
                                    // second is ignored.
                                    if (intent != null && !dialogPending) {
                                        dialogPending = true;
                                        // The setpaypwd flow skips the toast. For other flows
                                        // showOtherWayToast shows it only when otherWayPending is
                                        // set, and clears that flag.
                                        if (!"verify_phone_setpaypwd".equals(comeType)) {
                                            showOtherWayToast();
                                        }

                                        // Loading is hidden and the auth page closed before the
                                        // fallback page starts and this activity finishes.
                                        verifyHelper.hideLoginLoading();
                                        verifyHelper.quitLoginPage();
                                        startActivity(intent);
                                        finish();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Errors are only printed, so the page stays as it was with the
                            // loading state already hidden.
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onTokenSuccess(final String s) {

                // Posted to the UI thread like the failure path, since it touches dialogs and
                // starts activities.
                OneClickVerifyPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The loading dialog is dismissed only once the auth page exists and is on
                        // top, so it covers the gap while that page is still opening.
                        if (ActivityUtils.isActivityExist(LoginAuthActivity.class) && ActivityUtils.isActivityTop(LoginAuthActivity.class)) {
                            //授权页面已打开时关闭加载
                            dismissLoadingDialog();
                        }
                        try {
                            UMTokenRet umTokenRet = JSON.parseObject(s, UMTokenRet.class);
                            String code = umTokenRet.getCode();
                            // 600001 is ignored on purpose; only 600000 carries a token worth
                            // exchanging, and any other code does nothing here.
                            if ("600001".equals(code)) {
                                //600001 不处理
                            } else if ("600000".equals(code)) {
                                //获取号码TOKEN
                                token = umTokenRet.getToken();
                                // Same value as token; this local copy is what goes to the server.
                                String authPageIn = umTokenRet.getToken();
                                //通过授权码来换取手机号
                                Map<String, Object> params = new HashMap<>();
                                params.put("token", authPageIn);
                                // The server turns the token into a record id, the mobile number,
                                // a has_account flag and a username.
                                RetrofitUtils.getInstance().create(LoginService.class).decodeUmengToken(params).enqueue(new QfCallback<BaseEntity<UmengTokenDecodeEntity>>() {
                                    @Override
                                    public void onAfter() {

                                    }

                                    @Override
                                    public void onFail(Call<BaseEntity<UmengTokenDecodeEntity>> call, Throwable t, int errNo) {
                                        // On failure or an unexpected return code, both loading
                                        // indicators are hidden and the auth page stays open for
                                        // another try.
                                        verifyHelper.hideLoginLoading();
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onOtherRet(BaseEntity<UmengTokenDecodeEntity> entity, int errNo) {
                                        verifyHelper.hideLoginLoading();
                                        dismissLoadingDialog();
                                    }

                                    @Override
                                    public void onSuc(BaseEntity<UmengTokenDecodeEntity> entity) {
                                        // Both fields are stored before branching because
                                        // bindExistingCheck, bindPhoneType and reportVerifyType
                                        // read them later from the fields.
                                        umengRecordId = entity.getData().getUmeng_record_id();
                                        phone = entity.getData().getMobile();

                                        if (comeType.equals("find_pwd")) {
                                            // has_account 1 sends the user to
                                            // SetNewPasswordActivity with comeType "umeng" and the
                                            // record id; otherwise a toast says no account exists
                                            // and the auth page stays open.
                                            if (1 == entity.getData().getHas_account()) {
                                                Intent intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, SetNewPasswordActivity.class);
                                                intent.putExtra("comeType", "umeng");
                                                intent.putExtra("umeng_record_id", umengRecordId);
                                                startActivity(intent);
                                                verifyHelper.hideLoginLoading();
                                                verifyHelper.quitLoginPage();
                                                finish();
                                            } else {
                                                verifyHelper.hideLoginLoading();
                                                Toast.makeText(OneClickVerifyPhoneActivity.this.mContext, "该手机号对应的账号不存在", Toast.LENGTH_SHORT).show();
                                            }
                                        } else if (comeType.equals("third_bindphone")) {
                                            verifyHelper.hideLoginLoading();
                                            // An existing account opens the registered-phone
                                            // dialog with its username; a new phone goes to
                                            // ThirdLoginFillUserInfoActivity with the record id
                                            // and all third-party fields.
                                            if (1 == entity.getData().getHas_account()) {
                                                // 如果账号存在的框
                                                showPhoneRegisteredDialog(entity.getData().getUsername());
                                            } else {
                                                Intent intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, ThirdLoginFillUserInfoActivity.class);
                                                intent.putExtra("comeType", "umeng");
                                                intent.putExtra("umeng_record_id", umengRecordId);
                                                intent.putExtra("third_login_unionId", unionId);
                                                intent.putExtra("third_login_open_id", openId);
                                                intent.putExtra("third_login_type", thirdType);
                                                intent.putExtra("third_login_username", thirdUsername);
                                                intent.putExtra("third_login_nickname", nickname);
                                                intent.putExtra("third_login_gender", gender);
                                                intent.putExtra("third_login_usericon", userIcon);
                                                verifyHelper.quitLoginPage();
                                                startActivity(intent);
                                                finish();

                                            }

                                        } else if (comeType.equals("verify_phone_changebind")) {
                                            // Both verify flows report a one-tap verification
                                            // first; the next page is chosen only in
                                            // reportVerifyType's success callback.
                                            reportVerifyType();
                                        } else if (comeType.equals("bind_newphone")) {
                                            // This starts the chain bindExistingCheck, then
                                            // bindPhoneType, which changes the bound phone only if
                                            // no other account holds it.
                                            bindExistingCheck();
                                        } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                            reportVerifyType();
                                        }

                                        // Runs for every comeType once decoding succeeds, even
                                        // while a follow-up request started above is still
                                        // pending: the helper's auth and click listeners and its
                                        // registered layouts are cleared.
                                        verifyHelper.setAuthListener(null);
                                        verifyHelper.setUIClickListener(null);
                                        verifyHelper.removeAuthRegisterViewConfig();
                                        verifyHelper.removeAuthRegisterXmlConfig();
                                    }
                                });
                            }

                        } catch (Exception e) {
                            // Errors in parsing the success response or building the request are
                            // only printed; the loading states stay as they were.
                            e.printStackTrace();
                        }
                    }
                });
            }
        };
        // Both pre-login callbacks post empty runnables, so a pre-login result has no effect on
        // this page.
        UMPreLoginResultListener preLoginResultListener = new UMPreLoginResultListener() {
            @Override
            public void onTokenFailed(final String vendor, final String result) {
                OneClickVerifyPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void onTokenSuccess(final String vendor) {
                OneClickVerifyPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        };

        // Receives taps on the auth page's built-in controls as a code plus an optional JSON
        // string.
        UMAuthUIControlClickListener authLoginControlClickListener =
                new UMAuthUIControlClickListener() {
                    @Override
                    // 参数1 code 返回码
                    // 参数2 context
                    // 参数3 jsonObj 扩展字段
                    public void onClick(String code, Context context, String jsonObj) {
                        // 700002 marks that the user chose another way and reopens the
                        // dialogPending guard, so the next token failure can act again.
                        if ("700002".equals(code)) {
                            //点击了其他方式
                            otherWayPending = true;
                            dialogPending = false;
                        } else if ("700003".equals(code)) {

                            try {
                                // For 700003 the JSON carries "isChecked", the privacy checkbox
                                // state; if parsing fails, the previous value is kept.
                                JSONObject json = new JSONObject(jsonObj);
                                privacyChecked = json.getBoolean("isChecked");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                };

        // The helper is bound to this activity and the three listeners; the other methods use the
        // returned instance.
        verifyHelper = OneClickLoginUtil.createVerifyHelper(this, tokenListener, preLoginResultListener, authLoginControlClickListener);

    }

    @Override
    public void init(Bundle savedInstanceState) {

        // Paired with the unregister in onDestroy; this registration is what lets
        // onEvent(FinishPageEvent) fire.
        MyApplication.getBus().register(this);

        // A deep link carries comeType as a query parameter, not as an extra. If the link has no
        // data URI or no such parameter, comeType becomes the text "null", as with a missing extra.
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            String type = null;
            if (uri != null) {
                type = uri.getQueryParameter("comeType");
            }
            comeType = type + "";
        } else {
            Intent intent = getIntent();
            String type = intent.getStringExtra("comeType");
            comeType = type + "";
        }

        // Appending "" turns a missing extra into the text "null". Example: no
        // "third_login_gender" extra gives gender "null", which is forwarded as is.
        unionId = getIntent().getStringExtra("third_login_unionId") + "";
        thirdUsername = getIntent().getStringExtra("third_login_username") + "";
        thirdType = getIntent().getStringExtra("third_login_type") + "";
        openId = getIntent().getStringExtra("third_login_open_id") + "";
        nickname = getIntent().getStringExtra("third_login_nickname") + "";
        gender = getIntent().getStringExtra("third_login_gender") + "";
        userIcon = getIntent().getStringExtra("third_login_usericon") + "";
        // Used only by the two verify flows to build maskedPhone; if there is no stored user,
        // maskedPhone stays "".
        UserDataEntity result = UserDataUtils.getInstance().getUserDataEntity();
        // The title follows comeType, for example "verify_phone_changebind" gives "验证绑定手机". An
        // unknown comeType leaves the title empty.
        if ("find_pwd".equals(comeType)) {
            pageTitle = "找回密码";
        } else if ("third_bindphone".equals(comeType)) {
            pageTitle = "新用户绑定";
        } else if ("verify_phone_changebind".equals(comeType)) {
            pageTitle = "验证绑定手机";
            if (result != null) {
                maskedPhone = StringUtils.maskPhone(result.getPhone());
            }
        } else if ("bind_newphone".equals(comeType)) {
            pageTitle = "绑定手机号";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            pageTitle = "验证绑定手机";
            if (result != null) {
                maskedPhone = StringUtils.maskPhone(result.getPhone());
            }
        }

        // Starts each launch with the one-shot guard open, so the first failure can navigate or
        // show the dialog.
        dialogPending = false;

        // Must come before getCurrentCarrierName, because this is where verifyHelper is created.
        initAuthListeners();
        // A null carrier name becomes "null", which matches no branch, so carrierName stays "".
        String currCarrierName = (verifyHelper.getCurrentCarrierName() + "");
        if ("CMCC".equals(currCarrierName)) {
            carrierName = "中国移动认证";
        } else if ("CUCC".equals(currCarrierName)) {
            carrierName = "中国联通认证";
        } else if ("CTCC".equals(currCarrierName)) {
            carrierName = "中国电信认证";
        }
        // Stays visible until the auth page reaches the top (see onTokenSuccess) or a failure
        // callback dismisses it.
        showLoadingDialog("正在请求服务器");

        //一键登陆UI展示
        configAuthViews();
        //启动一键登陆
        verifyHelper.getLoginToken(this, 5000);

    }


    /**
     * Does nothing if the loading dialog was never created.
     */
    public final void dismissLoadingDialog() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        dismissLoadingDialog();
        verifyHelper.hideLoginLoading();
        verifyHelper.quitLoginPage();
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy, matching the register call in init.
        MyApplication.getBus().unregister(this);
    }

    /**
     * A FinishPageEvent posted on the app bus closes this page the same way the back key does.
     */
    public void onEvent(FinishPageEvent event) {
        onBackPressed();
    }

    /**
     * Changes the bound phone on the server with the record id and type (1 or 3, from
     * bindExistingCheck). On success it updates the stored user, clears cached user info and
     * cookies, posts BindPhoneEvent, and finishes with result 109. onAfter hides the helper's
     * loading for every outcome, and failures keep the page open.
     */
    public final void bindPhoneType(int type) {
        Map<String, Object> params = new HashMap<>();
        params.put("umeng_record_id", umengRecordId);
        params.put("type", type);
        RetrofitUtils.getInstance().create(LoginService.class).changeMobile(params).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                verifyHelper.hideLoginLoading();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errNo) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int errNo) {

            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                UserDataEntity user = UserDataUtils.getInstance().getUserDataEntity();
                // ""+phone stores the text "null" if phone was never set. Country and intelcode
                // are cleared to "", leaving only the phone number on the local record.
                user.setPhone("" + phone);
                user.setCountry("");
                user.setIntelcode("");
                DbUtil.getUserDataEntityHelper().update(user);
                // The cached user info and the cookies are cleared after the database update, and
                // then BindPhoneEvent tells subscribers that the phone changed.
                AppSettings.getInstance().clearUserInfo();
                SystemCookieUtil.removeCookie();
                MyApplication.getBus().post(new BindPhoneEvent());
                // Only the toast is posted to the UI thread; the quit, setResult and finish calls
                // run in the callback directly.
                OneClickVerifyPhoneActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(OneClickVerifyPhoneActivity.this.mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                    }
                });
                verifyHelper.quitLoginPage();
                // The calling page receives result code 109 when the bind succeeds.
                setResult(109);
                finish();
            }
        });
    }

    //上报给服务器此次验证是通过一键登陆才验证的
    public final void reportVerifyType() {
        Map<String, Object> params = new HashMap<>();
        try {
            params.put("type", 8);
            params.put("umeng_record_id", umengRecordId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        RetrofitUtils.getInstance().create(WalletService.class).verifyMobileCode(params).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onAfter() {
                verifyHelper.hideLoginLoading();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int errNo) {
            }

            @Override
            public void onOtherRet(BaseEntity<String> entity, int errNo) {
                // A non-success return shows the fail dialog only for the setpaypwd flow; the
                // changebind flow leaves the auth page open with nothing shown.
                if ("verify_phone_setpaypwd".equals(comeType)) {
                    showAuthFailDialog();
                }
            }

            @Override
            public void onSuc(BaseEntity<String> entity) {
                // On success the auth page closes, the next page follows comeType
                // (BindPhoneActivity for changebind, NewSetPayPwdActivity for setpaypwd), and this
                // activity finishes even for other values.
                verifyHelper.quitLoginPage();
                if (comeType.equals("verify_phone_changebind")) {
                    startActivity(new Intent(OneClickVerifyPhoneActivity.this.mContext, BindPhoneActivity.class));
                } else if ("verify_phone_setpaypwd".equals(comeType)) {
                    startActivity(new Intent(OneClickVerifyPhoneActivity.this.mContext, NewSetPayPwdActivity.class));
                }
                finish();

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Clears earlier registrations, registers up to three custom layouts (carrier row,
     * alternate-action buttons, top bar) and then sets the whole UI config. The positions come
     * from getNumFieldOffsetY and getLogBtnOffsetY, so the layouts and config stay aligned per
     * comeType.
     */
    public final void configAuthViews() {
        //一键登陆界面UI定制
        int cornerRadius = DensityUtil.dp2px(this.mContext, 23);
        int screenDirection = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API 26 exactly is the orientation set to follow the activity behind it instead
        // of sensor portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenDirection = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        // Removing first keeps a repeated call from stacking duplicate layouts on the helper.
        verifyHelper.removeAuthRegisterXmlConfig();
        verifyHelper.removeAuthRegisterViewConfig();

        // The carrier row layout is added only for the non-verify flows; the two verify flows show
        // the carrier label as the slogan instead.
        if (!"verify_phone_setpaypwd".equals(comeType) && !comeType.equals("verify_phone_changebind")) {
            verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.layout_appname, new UMAbstractPnsViewDelegate() {
                        @Override
                        public void onViewCreated(View view) {
                            LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The spacer pushes the carrier row below the number field:
                            // getNumFieldOffsetY()+48+17 is 120+65 = 185dp in these flows,
                            // converted to pixels.
                            spaceLayoutParams.height = DensityUtil.dp2px(OneClickVerifyPhoneActivity.this.mContext, getNumFieldOffsetY() + 48 + 17);
                            findViewById(R.id.space_appname).setLayoutParams(spaceLayoutParams);
                            findViewById(R.id.appnameTv).setVisibility(View.GONE);
                            findViewById(R.id.btnLayout).setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams spaceBtnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 10);
                            // Width is the screen width minus 190dp (30+30+65+65). Example: a
                            // 1080px screen at density 3 gives 1080-570 = 510px. The height stays
                            // a raw 10px.
                            spaceBtnLayoutParams.width = DensityUtil.getScreenWidth(OneClickVerifyPhoneActivity.this) - DensityUtil.dp2px(OneClickVerifyPhoneActivity.this.mContext, 30 + 30 + 65 + 65);
                            findViewById(R.id.space_btn).setLayoutParams(spaceBtnLayoutParams);
                            TextView btnTv = (TextView) findViewById(R.id.btnTv);
                            // Shows the derived carrier label, which may be "", in 12sp grey.
                            btnTv.setText(carrierName);
                            btnTv.setTextColor(Color.parseColor("#999999"));
                            btnTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        }
                    }).build());
        }

        // Always added. It holds the other-number button and, only for third_bindphone, the
        // bind-existing-account button.
        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_oneclick_center, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        RelativeLayout.LayoutParams changeBtnLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        changeBtnLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                        // The top margin is 100dp plus the button offset: 360dp in the non-verify
                        // flows (100+260) and 420dp in the verify flows (100+320), which places
                        // this row under the one-tap button; the side margins are 30dp.
                        changeBtnLayoutParams.setMargins(DensityUtil.dp2px(OneClickVerifyPhoneActivity.this.mContext, 30), DensityUtil.dp2px(OneClickVerifyPhoneActivity.this.mContext, 100 + getLogBtnOffsetY()), DensityUtil.dp2px(OneClickVerifyPhoneActivity.this.mContext, 30), 0);
                        findViewById(R.id.ll_oneclick_ac).setLayoutParams(changeBtnLayoutParams);
                        TextView tv = (TextView) findViewById(R.id.changeBt_oneclick_ac);

                        // The label follows comeType and is empty for unknown values.
                        tv.setText(getOtherPhoneLabel());
                        tv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the manual page for comeType. With an unknown comeType no
                                // page starts, but the auth page still closes and this activity
                                // finishes.
                                dismissLoadingDialog();
                                verifyHelper.hideLoginLoading();
                                Intent intent = null;
                                if (comeType.equals("find_pwd")) {
                                    intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, FindPasswordByPhoneActivity.class);
                                } else if (comeType.equals("third_bindphone")) {
                                    intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, ThirdLoginBindPhoneActivity.class);
                                    intent.putExtra("third_login_open_id", openId);
                                    intent.putExtra("third_login_type", thirdType);
                                    intent.putExtra("third_login_username", thirdUsername);
                                    intent.putExtra("third_login_unionId", unionId);
                                    intent.putExtra("third_login_nickname", nickname);
                                    intent.putExtra("third_login_gender", gender);
                                    intent.putExtra("third_login_usericon", userIcon);
                                } else if (comeType.equals("verify_phone_changebind")) {
                                    intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, VerifyBindPhoneActivity.class);
                                    // The manual verify page is told where the user came from
                                    // through a "comeType" extra.
                                    intent.putExtra("comeType", "oneClick");
                                } else if (comeType.equals("bind_newphone")) {
                                    intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, BindPhoneActivity.class);
                                } else if ("verify_phone_setpaypwd".equals(comeType)) {
                                    intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, VerifySetPayPwdActivity.class);
                                }
                                verifyHelper.quitLoginPage();
                                if (intent != null) {
                                    startActivity(intent);
                                }
                                finish();
                            }
                        });
                        // Only the third-party flow shows the bind-existing-account button. Its
                        // tap starts BindAccountActivity without closing the auth page or
                        // finishing this one, and it forwards every third-party field except the
                        // user icon.
                        if (comeType.equals("third_bindphone")) {
                            findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.VISIBLE);

                            findViewById(R.id.bind_account_oneclick_ac).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismissLoadingDialog();
                                    verifyHelper.hideLoginLoading();
                                    Intent intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, BindAccountActivity.class);
                                    intent.putExtra("third_login_username", thirdUsername);
                                    intent.putExtra("third_login_unionId", unionId);
                                    intent.putExtra("third_login_open_id", openId);
                                    intent.putExtra("third_login_type", thirdType);
                                    intent.putExtra("third_login_nickname", nickname);
                                    intent.putExtra("third_login_gender", gender);
                                    startActivity(intent);
                                }
                            });
                        } else {
                            findViewById(R.id.bind_account_oneclick_ac).setVisibility(View.GONE);
                        }
                    }
                }).build());


        verifyHelper.addAuthRegisterXmlConfig(new UMAuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_onclick_top, new UMAbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The spacer matches the status bar height, since the config uses
                        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN and the page lays out under the status
                        // bar.
                        titleLayoutParams.height = StatusBarUtil.getStatusBarHeight(OneClickVerifyPhoneActivity.this);
                        findViewById(R.id.view_title_oneclick_ac).setLayoutParams(titleLayoutParams);
                        ((TextView) findViewById(R.id.title_oneclick_ac)).setText(pageTitle);
                        TextView desTv = (TextView) findViewById(R.id.des_oneclick_ac);
                        String message = "";
                        // Only the verify flows show the description. The message ends in a
                        // newline so the masked phone appears on a second line; other flows hide
                        // the view.
                        if ("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind") ) {
                            if ("verify_phone_setpaypwd".equals(comeType)){
                                message = "为了保障您的支付安全，我们将验证您的手机号码\n";
                            } else {
                                message = "为了保障您的账号安全，我们将验证您的手机号码\n";
                            }
                            desTv.setVisibility(View.VISIBLE);
                            desTv.setText(message + maskedPhone);
                        } else {
                            desTv.setVisibility(View.GONE);
                        }
                        // The close button dismisses loading and closes the auth page, then
                        // finishes; it does not call hideLoginLoading like the other exits do.
                        findViewById(R.id.rl_finish_title_oneclick_ac).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissLoadingDialog();
                                verifyHelper.quitLoginPage();
                                finish();
                            }
                        });
                    }
                }).build());
        UMAuthUIConfig.Builder builder = new UMAuthUIConfig.Builder();
        // Non-verify flows hide the slogan, put the number field at 120 and shift it 85 left to
        // make room for the carrier row. The verify flows show the carrier label as a slogan at
        // 230 and the number at 250, a literal that is not taken from getNumFieldOffsetY.
        if (!"verify_phone_setpaypwd".equals(comeType) && !comeType.equals("verify_phone_changebind")) {
            builder.setSloganHidden(true)
                    .setNumFieldOffsetY(getNumFieldOffsetY())
                    .setNumberFieldOffsetX(-85);
        } else {
            builder.setSloganHidden(false)
                    .setSloganText(carrierName)
                    .setSloganTextSize(12)
                    .setSloganTextColor(Color.parseColor("#999999"))
                    .setSloganOffsetY(230)
                    .setNumberSize(27)
                    .setNumberColor(Color.parseColor("#222222"))
                    .setNumFieldOffsetY(250);
        }

        // The one-tap button background uses the skin's main color with the 23dp radius computed
        // at the start.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(cornerRadius);
        drawable.setColor(ConfigHelper.getColorMainInt(mContext));


        // 自定义授权页面

        verifyHelper.setAuthUIConfig(
                builder
                        // 状态栏
                        .setStatusBarColor(Color.WHITE)
                        .setLightColor(true)
                        .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                        // 导航栏隐藏
                        .setNavHidden(true)
                        // web导航栏定制
                        .setWebNavTextColor(Color.BLACK)
                        .setWebNavReturnImgPath(getResources().getResourceName(R.mipmap.icon_arrow_left))
                        // logo
                        .setLogoHidden(true)
                        // 号码栏
                        .setNumberSize(27)
                        .setNumberColor(Color.parseColor("#222222"))

                        // 登陆按钮
                        .setLogBtnText(getOneClickLabel())
                        .setLogBtnHeight(45)
                        .setLogBtnOffsetY(getLogBtnOffsetY())
                        .setLogBtnBackgroundDrawable(drawable)

                        .setSwitchAccHidden(true)

                        .setAppPrivacyOne("《用户协议》",
                                ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getService_provision_content())
                        .setAppPrivacyTwo("《隐私政策》",
                                ConfigProvider.getInstance(this).getConfig().getOther_setting().getCopywriting().getPrivacy_policy())
                        .setAppPrivacyColor(Color.GRAY, Color.parseColor("#507DAF"))
                        .setPrivacyBefore("我已阅读并同意 ")

                        // 隐私条款
                        .setPrivacyState(privacyChecked)
                        .setCheckboxHidden(false)

                        // 授权页进出动画
                        .setAuthPageActIn("in_activity", "out_activity")
                        .setAuthPageActOut("in_activity", "out_activity")

                        // 协议文字
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .setPrivacyOffsetY_B(15)


                        //配置授权页横竖屏
                        .setScreenOrientation(screenDirection)
                        .create()
        );
    }

    /**
     * Creates the dialog once and reuses it on later calls; the text argument is not passed to the
     * dialog.
     */
    public final void showLoadingDialog(String str) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Shows the switch-method tip only after an other-way tap and clears the flag, so each tap
     * produces at most one tip.
     */
    public final void showOtherWayToast() {
        if (otherWayPending) {
            otherWayPending = false;
            TipToast.getInstance().show(mContext, pageTitle + "失败\n" + "切换到其他方式！");
        }
    }

    /**
     * 显示一键验证失败的弹窗，引导用户去手动验证
     */
    public final void showAuthFailDialog() {
        // Guarded by dialogPending, so only one fail dialog is shown per guard cycle. It is built
        // with MyApplication.umAuthContext and cached: cancel closes everything and finishes,
        // while the go button opens VerifySetPayPwdActivity.
        try {
            if (!dialogPending) {
                dialogPending = true;
                OneClickVerifyPhoneActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (authFailDialog == null) {
                            // The dialog is built only when this context exists; otherwise
                            // authFailDialog stays null when show is called.
                            Context dialogContext = MyApplication.umAuthContext;
                            if (dialogContext != null) {
                                authFailDialog = new CustomDialog.Builder(dialogContext)
                                        .setContentView2(R.layout.dialog_custom)
                                        .setThemeResId(R.style.DialogTheme)
                                        .setScrollTextStyled(R.id.content
                                                , "一键验证失败去试试手动验证哦"
                                                , 12, Color.parseColor("#000000")
                                                , false)
                                        .setCancelable(false)
                                        .setTextButton(R.id.cancel, "取消", 17, Color.parseColor("#007AFF")
                                                , false, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        authFailDialog.dismiss();
                                                        verifyHelper.hideLoginLoading();
                                                        dismissLoadingDialog();
                                                        verifyHelper.quitLoginPage();
                                                        finish();
                                                    }
                                                })
                                        .setTextView(R.id.ok, "前往", 17, Color.parseColor("#007AFF")
                                                , true, new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        authFailDialog.dismiss();
                                                        verifyHelper.hideLoginLoading();
                                                        dismissLoadingDialog();
                                                        verifyHelper.quitLoginPage();
                                                        Intent intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, VerifySetPayPwdActivity.class);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }).create();
                            }

                        }
                        authFailDialog.show();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception raised while scheduling falls back to a tip that names the page title.
            TipToast.getInstance().show(mContext, pageTitle + "失败\n" + "请选择其他方式！");
        }
    }

    /**
     * Tells the third-party flow that the decoded phone already has an account. The dialog is
     * built once with umAuthContext and reused, so its message keeps the username passed on the
     * first call; any error falls back to a toast with the same text.
     */
    public final void showPhoneRegisteredDialog(String username) {
        OneClickVerifyPhoneActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (bindExistDialog == null) {
                        Context dialogContext = MyApplication.umAuthContext;
                        if (dialogContext != null) {
                            bindExistDialog = new CustomDialog.Builder(dialogContext)
                                    .setContentView2(R.layout.dialog_custom)
                                    .setThemeResId(R.style.DialogTheme)
                                    .setScrollTextStyled(R.id.content
                                            , "该手机已被 " + username + " 注册"
                                            , 17, Color.parseColor("#000000")
                                            , false)
                                    .setCancelable(false)
                                    .setTextButton(R.id.cancel, "取消", 17, Color.parseColor("#007AFF")
                                            , false, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Cancel only dismisses the dialog, leaving the auth
                                                    // page open; the other button closes everything and
                                                    // opens LoginActivity.
                                                    bindExistDialog.dismiss();
                                                }
                                            }
                                    )
                                    .setTextView(R.id.ok, "前去登录", 17, Color.parseColor("#007AFF")
                                            , true, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    bindExistDialog.dismiss();
                                                    verifyHelper.hideLoginLoading();
                                                    dismissLoadingDialog();
                                                    verifyHelper.quitLoginPage();
                                                    Intent intent = new Intent(OneClickVerifyPhoneActivity.this.mContext, LoginActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }
                                    ).create();
                        }
                    }
                    bindExistDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The same message as the dialog, shown as a short toast when building or
                    // showing the dialog throws.
                    Toast.makeText(OneClickVerifyPhoneActivity.this.mContext, "该手机已被 " + username + " 注册", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Text for the other-number button: "找回" for recovery, "绑定" for the two bind flows, "验证" for
     * the two verify flows, and "" for any other comeType.
     */
    public final String getOtherPhoneLabel() {
        String otherPhoneLabel = "";
        if (comeType.equals("find_pwd")) {
            otherPhoneLabel = "其他手机号码找回";
        } else if (comeType.equals("third_bindphone")) {
            otherPhoneLabel = "其他手机号码绑定";
        } else if (comeType.equals("verify_phone_changebind")) {
            otherPhoneLabel = "其他手机号码验证";
        } else if (comeType.equals("bind_newphone")) {
            otherPhoneLabel = "其他手机号码绑定";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            otherPhoneLabel = "其他手机号码验证";
        }
        return otherPhoneLabel;
    }

    /**
     * Text for the one-tap button, following the same grouping as getOtherPhoneLabel; it is "" for
     * an unknown comeType.
     */
    public final String getOneClickLabel() {
        String oneClickLabel = "";
        if (comeType.equals("find_pwd")) {
            oneClickLabel = "本机号码一键找回";
        } else if (comeType.equals("third_bindphone")) {
            oneClickLabel = "本机号码一键绑定";
        } else if (comeType.equals("verify_phone_changebind")) {
            oneClickLabel = "本机号码一键验证";
        } else if (comeType.equals("bind_newphone")) {
            oneClickLabel = "本机号码一键绑定";
        } else if ("verify_phone_setpaypwd".equals(comeType)) {
            oneClickLabel = "本机号码一键验证";
        }
        return oneClickLabel;
    }

    /**
     * The number field offset: 140 for the two verify flows and 120 otherwise. In practice only
     * the non-verify value is used, by the carrier spacer and the UI config.
     */
    public final int getNumFieldOffsetY() {
        if ("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind")){
            return    140;
        }
        return 120;
    }

    /**
     * The one-tap button offset: 320 for the two verify flows and 260 otherwise. It feeds both
     * setLogBtnOffsetY and the top margin of the center layout, so the two stay aligned.
     */
    public final int getLogBtnOffsetY() {
        if ("verify_phone_setpaypwd".equals(comeType) || comeType.equals("verify_phone_changebind")){
            return 320;
        }
        return 260;
    }
}
