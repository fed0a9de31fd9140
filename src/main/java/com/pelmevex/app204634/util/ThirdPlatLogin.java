/*
 * Runs a third-party (QQ, WeChat or Weibo) sign-in from start to finish. The constructor shows a
 * progress dialog at once, and thirdPlatLogin must then be called to ask the UMShareAPI for the
 * user's platform profile. Each authorization result is turned into a Message and posted to a
 * main-looper Handler that uses this class as its callback, so handleMessage always runs on the UI
 * thread. handleMessage either hands the result to a Handler supplied through setHandler, or
 * continues itself with a server login through thirdLogin_v5. That login saves the account, or
 * opens a phone-binding or profile screen when the server asks for one.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.LoginActivity;
import com.pelmevex.app204634.activity.login.OneClickVerifyPhoneActivity;
import com.pelmevex.app204634.activity.login.ThirdLoginBindPhoneActivity;
import com.pelmevex.app204634.activity.login.ThirdLoginFillUserInfoActivity;
import com.pelmevex.app204634.apiservice.LoginService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.wedgit.dialog.BaseProgressDialogFactory;
import com.cyrofen.base.entity.BaseEntity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 第三方登录
 */
public class ThirdPlatLogin implements Handler.Callback {
    /**
     * The Activity passed to the share SDK for authorization and for clearing it. It is also the
     * Activity that gets finished after a successful login.
     */
    private Activity activity;
    /**
     * Used for toasts, SDK access and starting screens. When no external handler is set, it is
     * also cast to Activity, so it must then be an Activity.
     */
    private Context mContext;
    private SHARE_MEDIA mPlatform;
    UMShareAPI umShareAPI;
    private ProgressDialog progressDialog;
    private boolean mSSOLogin = false;

    private static final String Tag = "ThirdPlatLogin";

    public static final int MSG_AUTH_CANCEL = 2;
    public static final int MSG_AUTH_ERROR = 3;
    public static final int MSG_AUTH_COMPLETE = 4;
    /**
     * An optional outside receiver set through setHandler. When it is non-null, authorization
     * results are forwarded to it and this class does not log in to the server itself.
     */
    private Handler handler;
    /**
     * The internal main-looper handler. It is created lazily by getHandler and reused for every
     * SDK callback.
     */
    private Handler handlerIn;
    /**
     * When true, a successful login, or a jump to a bind or fill-info screen, also finishes the
     * current Activity.
     */
    private boolean autoFinishActivity = true;


    public ThirdPlatLogin(SHARE_MEDIA mPlatform, Context mContext, boolean ssoLogin, Activity activity) {
        this.mPlatform = mPlatform;
        this.mContext = mContext;
        this.activity = activity;
        // The dialog is built here because showLoadProgress, called two lines later, relies on
        // progressDialog being non-null.
        progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
        progressDialog.setCanceledOnTouchOutside(false);
        this.mSSOLogin = ssoLogin;
        showLoadProgress("正在授权...");
    }


    /**
     * Only platforms switched on in the build config are allowed. Any other platform gets a toast
     * and the dialog is closed before the SDK is touched.
     */
    public void thirdPlatLogin() {
        boolean has_qq = ResourceUtils.getBooleanFromConfig(R.string.has_qq);
        boolean has_weixin = ResourceUtils.getBooleanFromConfig(R.string.has_weixin);
        boolean has_weibo = ResourceUtils.getBooleanFromConfig(R.string.has_weibo);
        if ((mPlatform == SHARE_MEDIA.QQ && !has_qq) || (mPlatform == SHARE_MEDIA.WEIXIN && !has_weixin)
                || (mPlatform == SHARE_MEDIA.SINA && !has_weibo)) {
            Toast.makeText(mContext, "不支持的三方登录类型", Toast.LENGTH_SHORT).show();
            dismissLoadProgress();
            return;
        }
        // getPlatformInfo reports back through the listener below. Every outcome ends as a message
        // on getHandler, so later UI work leaves the SDK's callback thread.
        UMShareAPI.get(mContext).getPlatformInfo(activity, mPlatform, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.e(Tag, "开始发起分享==>" + share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Prefixing with an empty string turns a missing map entry into the text null
                // rather than a null reference, so the later putString calls always get an object.
                String share_medtysString = "" + share_media.getName();
                String third_login_username = "" + map.get("name");
                String third_login_gender = "" + map.get("gender");
                String third_login_usericon = "" + map.get("iconurl");
                String third_login_openid = "";
                String third_login_unionId = "";
                // QQ and Weibo put their user id under uid, and it is used as the open id. For
                // those two the unionId stays empty, and only WeChat fills it.
                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    third_login_openid = "" + map.get("uid");
                } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                    third_login_openid = "" + map.get("uid");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    //微信的uid作为unionid，openid单独取
                    third_login_unionId = "" + map.get("uid");
                    third_login_openid = "" + map.get("openid");
                }
                LogUtils.e(Tag, "获取成功==>" + share_medtysString
                        + "\ni==>" + i
                        + "\nshare_media==>" + share_medtysString
                );
                LogUtils.e("openid==>", "" + third_login_openid);
                LogUtils.e("name==>", "" + third_login_username);
                LogUtils.e("user_icon==>", "" + third_login_usericon);
                // The Bundle built here is the only carrier of profile data to handleMessage. Its
                // keys must match the getString keys read back in thirdPlatLoginSuccess.
                Message message = new Message();
                message.what = MSG_AUTH_COMPLETE;
                Bundle bundle = new Bundle();
                bundle.putString("third_login_type", share_medtysString);
                bundle.putString("third_login_open_id", third_login_openid);
                bundle.putString("third_login_username", third_login_username);
                bundle.putString("third_login_usericon", third_login_usericon);
                try {
                    // Empty values are stored as empty strings, never left missing, so the bundle
                    // always holds all three keys.
                    if (StringUtils.isEmpty(third_login_unionId))
                        third_login_unionId = "";
                    if (StringUtils.isEmpty(third_login_username))
                        third_login_username = "";
                    if (StringUtils.isEmpty(third_login_gender))
                        third_login_gender = "";
                    bundle.putString("third_login_unionId", third_login_unionId);
                    bundle.putString("third_login_nickname", third_login_username);
                    bundle.putString("third_login_gender", third_login_gender);

                    LogUtils.e("third_login_unionId", "===>" + third_login_unionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                message.obj = bundle;
                getHandler().sendMessage(message);
            }


            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.e("onError", "授权操作遇到错误 i==》" + i + "  ===  " + throwable.getMessage());
                throwable.printStackTrace();
                getHandler().sendEmptyMessage(MSG_AUTH_ERROR);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.e("onCancel", "授权操作取消 i==》" + i);
                getHandler().sendEmptyMessage(MSG_AUTH_CANCEL);
            }
        });
    }


    /**
     * The Handler is tied to the main looper with this class as its callback. Messages are
     * therefore handled on the UI thread even when the SDK calls back from elsewhere.
     */
    private Handler getHandler() {
        if (handlerIn == null) {
            handlerIn = new Handler(Looper.getMainLooper(), this);
        }
        return handlerIn;
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: {
                dismissLoadProgress();
                if (handler != null) {
                    // A fresh Message copying what and obj is sent because the incoming message is
                    // still being dispatched and cannot be queued again.
                    Message message = Message.obtain();
                    message.what = msg.what;
                    message.obj = msg.obj;
                    handler.sendMessage(message);
                } else
                    Toast.makeText(mContext, "授权操作已取消", Toast.LENGTH_SHORT).show();
                deleteOauth();
            }
            break;
            case MSG_AUTH_ERROR: {
                dismissLoadProgress();
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = msg.what;
                    message.obj = msg.obj;
                    handler.sendMessage(message);
                } else
                    Toast.makeText(mContext, "授权操作遇到错误", Toast.LENGTH_SHORT).show();
                deleteOauth();
                break;
            }
            case MSG_AUTH_COMPLETE: {
                // Without an external handler this class finishes the login itself. It casts
                // mContext to Activity and skips the server call if that Activity is already
                // finishing, which also leaves the dialog showing.
                if (handler == null) {
                    Bundle bundle = (Bundle) msg.obj;
                    if (!((Activity) mContext).isFinishing()) {
                        showLoadProgress("授权成功，正在登录...");
                        thirdPlatLoginSuccess(bundle);
                    }

                } else {
                    dismissLoadProgress();
                    Message message = Message.obtain();
                    message.what = msg.what;
                    message.obj = msg.obj;
                    handler.sendMessage(message);
                }
                deleteOauth();
                break;
            }
            default: {
                deleteOauth();
            }
            break;
        }
        return false;
    }

    /**
     * A null listener is passed, so the result of revoking the SDK's stored authorization is
     * ignored.
     */
    private void deleteOauth() {
        UMShareAPI.get(mContext).deleteOauth(activity, mPlatform, null);
    }


    /**
     * Holds the server's name for the platform, set in thirdPlatLoginSuccess. It keeps its earlier
     * value, initially empty, when the platform name matches none of the three cases.
     */
    private String plat_type = "";

    /**
     * Any dialog already showing is closed before the new message is set, so repeated calls
     * replace the text rather than stacking dialogs.
     */
    private void showLoadProgress(String msg) {
        dismissLoadProgress();
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void dismissLoadProgress() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }


    /**
     * 第三方登录 授权成功，返回数据处理
     */
    private void thirdPlatLoginSuccess(Bundle bundle) {
        // Reads back the keys written in onComplete. The nickname key holds the same value as
        // username after the empty-string fallback.
        String share_medtysString = bundle.getString("third_login_type");
        String openid = bundle.getString("third_login_open_id");
        String thirdLoginUnionId = bundle.getString("third_login_unionId");
        String third_login_username = bundle.getString("third_login_username");
        String third_login_nickname = bundle.getString("third_login_nickname");
        String third_login_gender = bundle.getString("third_login_gender");
        String third_login_usericon = bundle.getString("third_login_usericon");

        LogUtils.e(Tag, "nickname===>" + third_login_nickname);

        // The SDK platform name is compared with each SHARE_MEDIA name. For example, a WeChat
        // result becomes wechat, which is the value sent as thirdPartyType.
        if (SHARE_MEDIA.QQ.getName().equals(share_medtysString)) {
            plat_type = "qq";
        } else if (SHARE_MEDIA.WEIXIN.getName().equals(share_medtysString)) {
            plat_type = "wechat";
        } else if (SHARE_MEDIA.SINA.getName().equals(share_medtysString)) {
            plat_type = "sinaweibo";
        }
        // When AccountUtils.checkThirdFull returns true, the flow stops here with the dialog
        // closed. Otherwise a bus event is posted and the server login goes ahead.
        if (AccountUtils.checkThirdFull(mContext, openid, thirdLoginUnionId, plat_type)) {
            dismissLoadProgress();
            return;
        } else {
            MyApplication.getBus().post("oneclicklogin_third_success");
        }
        thirdLogin_v5(plat_type, openid, thirdLoginUnionId, third_login_username, third_login_nickname, third_login_gender, third_login_usericon);
    }


    /**
     * Only type, openid and unionid go to the server. The name, nickname, gender and icon are kept
     * only to pass on to the bind or fill-info screen when the server asks for one.
     */
    private void thirdLogin_v5(final String plat_type, final String openid, final String unionid, final String username, final String nickname, final String gender, final String usericon) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("thirdPartyType", plat_type);
        params.put("openId", openid);
        params.put("unionId", unionid);

        RetrofitUtils.getInstance()
                .creatBaseApi(LoginService.class)
                .thirdlogin(params)
                .enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {

                    @Override
                    public void onSuc(BaseEntity<UserDataEntity> baseEntity) {
                        // Only ret 0 is treated as success here. Other return codes arrive in
                        // onOtherRet instead.
                        if (baseEntity.getRet() == 0) {
                            String umengSource = "";
                            // The analytics source matches plat_type except for sinaweibo, which
                            // is reported as sina. An unknown type is reported as an empty string.
                            if ("qq".equals(plat_type)) {
                                umengSource = "qq";
                            } else {
                                if ("wechat".equals(plat_type)) {
                                    umengSource = "wechat";
                                } else {
                                    if ("sinaweibo".equals(plat_type)) {
                                        umengSource = "sina";
                                    } else {
                                        umengSource = "";
                                    }
                                }
                            }
                            final UserDataEntity userDataEntity = baseEntity.getData();
                            UmengAnalyticsUtils.uploadLoginEvent(mContext, userDataEntity, umengSource);
                            // If a user is already logged in, they are logged out first. The
                            // success and failure callbacks both run the same save sequence, so
                            // the third-party login completes even when logout fails.
                            if (UserDataUtils.getInstance().isLogin()) {
                                AccountUtils.logout(new AccountUtils.LogoutStateListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        //退出原帐号、保存第三方帐号数据
                                        AccountUtils.saveThirdAccount(userDataEntity, plat_type, openid, unionid);
                                        AccountUtils.mobSignIn(plat_type, userDataEntity.getUser_id());
                                        AccountUtils.updateAccountData_v5(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        if (autoFinishActivity)
                                            activity.finish();
                                    }

                                    @Override
                                    public void onFailure(String msg) {
                                        //退出原帐号失败、直接保存第三方帐号数据
                                        AccountUtils.saveThirdAccount(userDataEntity, plat_type, openid, unionid);
                                        AccountUtils.mobSignIn(plat_type, userDataEntity.getUser_id());
                                        AccountUtils.updateAccountData_v5(userDataEntity);
                                        LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                        if (autoFinishActivity)
                                            activity.finish();
                                    }
                                });
                            } else {
                                AccountUtils.saveThirdAccount(userDataEntity, plat_type, openid, unionid);  //保存第三方帐号数据
                                AccountUtils.mobSignIn(plat_type, userDataEntity.getUser_id());
                                AccountUtils.updateAccountData_v5(userDataEntity);
                                LoginActivity.getImAccount(false, userDataEntity.getUser_id());
                                if (autoFinishActivity)
                                    activity.finish();
                            }
                        }

                    }

                    @Override
                    public void onOtherRet(BaseEntity<UserDataEntity> baseEntity, int ret) {
                        Log.d("QfResultCallback", "onOtherRet:" + ret);
                        // Only ret 1008 is acted on; other codes are just logged. The next screen
                        // depends on the phone-registration setting and on whether one-click
                        // verification is available. Every path receives the same third-party
                        // extras.
                        if (1008 == baseEntity.getRet()) {
                            Intent intent;
                            Activity activity_get = (Activity) mContext;
                            if (BaseSettingUtils.getInstance().getOpen_phone_reg() == 1) {    //开启注册绑定手机
                                if (ForgetPassWordUtils.isCanOneClick(mContext)) {
                                    //一键登录
                                    intent = new Intent(mContext, OneClickVerifyPhoneActivity.class);
                                    intent.putExtra("comeType", "third_bindphone");
                                } else {
                                    //普通登录
                                    intent = new Intent(mContext, ThirdLoginBindPhoneActivity.class);
                                }
                            } else {
                                //关闭注册绑定手机
                                intent = new Intent(mContext, ThirdLoginFillUserInfoActivity.class);
                                intent.putExtra("comeType", "phone");
                            }
                            intent.putExtra("third_login_open_id", openid);
                            intent.putExtra("third_login_type", plat_type);
                            intent.putExtra("third_login_username", username);
                            intent.putExtra("third_login_unionId", unionid);
                            intent.putExtra("third_login_nickname", nickname);
                            intent.putExtra("third_login_gender", gender);
                            intent.putExtra("third_login_usericon", usericon);
                            // The server's text is shown only when no external handler is set. The
                            // screen is started either way.
                            if (handler == null) {
                                Toast.makeText(mContext, baseEntity.getText() + "", Toast.LENGTH_SHORT).show();
                            }
                            activity_get.startActivity(intent);
                            if (autoFinishActivity)
                                activity_get.finish();
                        }
                    }

                    @Override
                    public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int errorNo) {
                        Log.d("QfResultCallback", "onFail:" + errorNo);
                    }

                    @Override
                    public void onAfter() {
                        dismissLoadProgress();
                    }
                });
    }


    /**
     * Must be set before authorization completes to take effect, because handleMessage reads the
     * field when each message arrives.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setAutoFinishActivity(boolean autoFinishActivity) {
        this.autoFinishActivity = autoFinishActivity;
    }
}
