/*
 * Runs a QQ, WeChat or Sina Weibo login through the Umeng share SDK. The constructor shows a
 * progress dialog. authorize checks that the platform is configured and asks the SDK for the
 * user's profile, and each SDK callback becomes a Message on a main-looper Handler. handleMessage
 * then does one of two things. It forwards the result to a caller-supplied resultHandler, or, when
 * none is set, it logs in itself by turning the Bundle into server parameters and enqueuing a
 * thirdLogin request. The SDK authorization is deleted after every message.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.StringUtils;

import app.dialog.ProgressDialogFactory;
import com.miterix.retrofitutils.RetrofitUtils;
import network.api.LoginService;

import java.util.HashMap;
import java.util.Map;

public class ThirdPartyLogin implements Handler.Callback {
    public static final String TAG = "p0";
    /**
     * Message.what codes shared by the SDK callbacks and handleMessage; a resultHandler receives
     * the same codes.
     */
    public static final int MSG_CANCEL = 2;
    public static final int MSG_ERROR = 3;
    public static final int MSG_SUCCESS = 4;
    /**
     * Must be an Activity when no resultHandler is set, because the success branch casts it.
     */
    public Context context;

    public Activity activity;
    public SHARE_MEDIA platform;
    public boolean progressEnabled = false;
    public ProgressDialog progressDialog;
    public UMShareAPI shareApi;
    public boolean finishActivityOnLogin = true;
    /**
     * Created lazily by ensureMainHandler. resultHandler stays null unless setResultHandler is
     * called, and that decides who carries the login on.
     */
    public Handler mainHandler;
    public Handler resultHandler;
    /**
     * Server-side platform name set by loginWithBundle: qq, wechat or sinaweibo.
     */
    public String loginType = "";

    public ThirdPartyLogin(SHARE_MEDIA platform, Context context, boolean progress, Activity activity) {
        this.platform = platform;
        this.context = context;
        this.activity = activity;
        // The dialog is created and shown at once whatever the progress argument, and a touch
        // outside does not cancel it.
        progressDialog = ProgressDialogFactory.create(context);
        progressDialog.setCanceledOnTouchOutside(false);
        progressEnabled = progress;
        showProgress("正在授权...");
    }

    /**
     * 删除OAuth授权
     */
    public final void deleteOauth2() {
        SHARE_MEDIA platform_tmp = platform;
        // Removes the authorization the share SDK holds for this platform; no listener receives
        // the outcome.
        UMShareAPI.get(context).deleteOauth(activity, platform_tmp, null);
    }

    public void dismissProgress() {
        // Does nothing when the dialog is not showing, so every result path can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CANCEL:
                dismissProgress();
                // The caller gets a fresh copy because a Message that is being handled cannot be
                // sent again; without a resultHandler a toast reports the cancel.
                if (resultHandler != null) {
                    Message resultMsg = Message.obtain();
                    resultMsg.what = msg.what;
                    resultMsg.obj = msg.obj;
                    resultHandler.sendMessage(resultMsg);
                } else {
                    Toast.makeText(context, "授权操作已取消", Toast.LENGTH_SHORT).show();
                }
                deleteOauth2();
                break;

            case MSG_ERROR:
                dismissProgress();
                if (resultHandler != null) {
                    Message resultMsg = Message.obtain();
                    resultMsg.what = msg.what;
                    resultMsg.obj = msg.obj;
                    resultHandler.sendMessage(resultMsg);
                } else {
                    Toast.makeText(context, "授权操作遇到错误", Toast.LENGTH_SHORT).show();
                }
                deleteOauth2();
                break;

            case MSG_SUCCESS:
                if (resultHandler == null) {//等于null代表 在当前Activity 做后续的登录处理（走登录接口）
                    Bundle bundle = (Bundle) msg.obj;
                    // A finishing activity skips the login and leaves the progress dialog showing.
                    Activity activity = (Activity) context;
                    if (!activity.isFinishing()) {
                        showProgress("授权成功，正在登录...");
                        loginWithBundle(bundle);
                    }
                } else {//resultHandler不为null，由调用Activity 控制UI变化，进行登录
                    // The progress dialog closes before the caller takes over.
                    dismissProgress();
                    Message resultMsg = Message.obtain();
                    resultMsg.what = msg.what;
                    resultMsg.obj = msg.obj;
                    resultHandler.sendMessage(resultMsg);
                }
                deleteOauth2();
                break;

            default:
                deleteOauth2();
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well; for a plain Handler
        // that does nothing.
        return false;
    }

    /**
     * Binding to the main looper makes handleMessage run on the main thread, whatever thread the
     * SDK callback used.
     */
    public final Handler ensureMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper(), this);
        }
        return mainHandler;
    }

    public void setFinishActivityOnLogin(boolean b) {
        finishActivityOnLogin = b;
    }

    /**
     * 设置一个Handler用来回调 授权/登录结果
     */
    public void setResultHandler(Handler resultHandler){
        this.resultHandler = resultHandler;
    }

    public Context getContext() {
        return context;
    }

    public Activity getActivity() {
        return activity;
    }

    public Handler getResultHandler() {
        return resultHandler;
    }

    public boolean isFinishActivityOnLogin() {
        return finishActivityOnLogin;
    }

    public final void showProgress(String msg) {
        // Dismissing first lets the same dialog be shown again with new text, as when the
        // authorizing message gives way to the logging-in one.
        dismissProgress();
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public final void loginToServer(final String loginType, String openid, final String unionId,
                               String userName, final String nickname, final String gender,
                               final String userIcon) {
        // The server receives four fields, with userName sent under the nickname key; nickname,
        // gender and userIcon reach only ThirdPartyLoginCallback, along with the ids.
        Map<String, Object> param = new HashMap<>();
        param.put("thirdPartyType", loginType);
        param.put("openId", openid);
        param.put("unionId", unionId);
        param.put("nickname", userName);
        RetrofitUtils.getInstance().create(LoginService.class).thirdLogin(param).
                enqueue(new ThirdPartyLoginCallback(this, loginType, openid, unionId, nickname, gender, userIcon));
    }

    public void authorize() {
        // A platform stays enabled when all its keys are present, or when keys are missing but its
        // has_ flag is true. For example, an empty qq_appId with has_qq false disables QQ, so a QQ
        // login shows the unsupported toast and stops.
        boolean isQQEnabled = true, isWXEnabled = true, isSinaEnabled = true;
        if (TextUtils.isEmpty(ResourceUtils.getString(R.string.qq_appId))
                || TextUtils.isEmpty(ResourceUtils.getString(R.string.qq_appSecret))) {
            if (!ResourceUtils.getBoolean(R.string.has_qq)) {
                isQQEnabled = false;
            }
        }

        if (TextUtils.isEmpty(ResourceUtils.getString(R.string.wx_appId))
                || TextUtils.isEmpty(ResourceUtils.getString(R.string.wx_appSecret))) {
            if (!ResourceUtils.getBoolean(R.string.has_weixin)) {
                isWXEnabled = false;
            }
        }

        if (TextUtils.isEmpty(ResourceUtils.getString(R.string.sina_appId))
                || TextUtils.isEmpty(ResourceUtils.getString(R.string.sina_appSecret))
                || TextUtils.isEmpty(ResourceUtils.getString(R.string.sina_callbackUri))) {
            if (!ResourceUtils.getBoolean(R.string.has_weibo)) {
                isSinaEnabled = false;
            }
        }

        // Other platforms are not checked here and go straight to the SDK.
        if ((platform == SHARE_MEDIA.QQ && !isQQEnabled) ||
                (platform == SHARE_MEDIA.WEIXIN && !isWXEnabled) ||
                (platform == SHARE_MEDIA.SINA && !isSinaEnabled)) {
            Toast.makeText(context, "不支持的三方登录类型", Toast.LENGTH_SHORT).show();
            dismissProgress();
            return;
        }

        UMShareAPI.get(context).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                LogUtils.error(TAG, "开始发起分享==>" + share_media.getName());
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // "" + value turns a missing map key into the text "null" rather than null.
                String loginType = "" + share_media.getName();
                String userName = "" + map.get("name");
                String gender = "" + map.get("gender");
                String userIcon = "" + map.get("iconurl");
                String unionId = "";
                String openid = "";
                // QQ and Sina take openid from uid and keep unionId empty. WeChat takes unionId
                // from uid and openid from openid. Any other platform leaves both empty.
                if (share_media.equals(SHARE_MEDIA.QQ)) {
                    openid = "" + map.get("uid");
                } else if (share_media.equals(SHARE_MEDIA.SINA)) {
                    openid = "" + map.get("uid");
                } else if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                    unionId = "" + map.get("uid");
                    openid = "" + map.get("openid");
                }
                // 只记录返回的字段名，不记录令牌等取值
                LogUtils.error(TAG, "获取成功==>" + loginType + "\ni==>" + i + "\nmap==>" + map.keySet() + "\nshare_media==>" + loginType);
                LogUtils.error("openid==>", "" + openid);
                LogUtils.error("name==>", "" + userName);
                LogUtils.error("user_icon==>", userIcon);
                Message msg = new Message();
                msg.what = MSG_SUCCESS;
                Bundle bundle = new Bundle();

                // These bundle keys are the ones loginWithBundle reads back.
                bundle.putString("third_login_type", loginType);
                bundle.putString("third_login_open_id", openid);
                bundle.putString("third_login_username", userName);
                bundle.putString("third_login_usericon", userIcon);
                try {
                    unionId = StringUtils.isEmpty(unionId) ? "" : unionId;
                    userName = StringUtils.isEmpty(userName) ? "" : userName;
                    gender = StringUtils.isEmpty(gender) ? "" : gender;

                    bundle.putString("third_login_unionId", unionId);
                    bundle.putString("third_login_nickname", userName);
                    bundle.putString("third_login_gender", gender);
                    LogUtils.error("third_login_unionId", "===>" + unionId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                msg.obj = bundle;
                // Sending to the main handler moves the rest of the flow into handleMessage on the
                // main thread.
                ensureMainHandler().sendMessage(msg);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // Only the stack trace records the error. The UI gets MSG_ERROR with a null obj.
                throwable.printStackTrace();
                ensureMainHandler().sendEmptyMessage(MSG_ERROR);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                LogUtils.error("onCancel", "授权操作取消 i==》" + i);
                // A cancel arrives with a null obj, as an error does.
                ensureMainHandler().sendEmptyMessage(MSG_CANCEL);
            }
        });
    }

    /**
     * 使用授权取到的数据进行登录操作
     */
    public final void loginWithBundle(Bundle bundle) {
        String loginType = bundle.getString("third_login_type");
        String openid = bundle.getString("third_login_open_id");
        String unionId = bundle.getString("third_login_unionId");
        String userName = bundle.getString("third_login_username");
        String nickname = bundle.getString("third_login_nickname");
        String gender = bundle.getString("third_login_gender");
        String userIcon = bundle.getString("third_login_usericon");

        LogUtils.error("ThirdPlatLogin", "nickname===>" + nickname);

        // Maps the SDK platform name to the server's type. An unmatched name leaves this.loginType
        // at its previous value, which is empty on first use.
        if (SHARE_MEDIA.QQ.getName().equals(loginType)) {
            this.loginType = "qq";
        } else if (SHARE_MEDIA.WEIXIN.getName().equals(loginType)) {
            this.loginType = "wechat";
        } else if (SHARE_MEDIA.SINA.getName().equals(loginType)) {
            this.loginType = "sinaweibo";
        }

        // When checkThirdFull returns true, the flow stops here with the progress dialog closed
        // and no server call.
        if (AccountUtils.checkThirdFull(context, openid, unionId, this.loginType)) {
            dismissProgress();
            return;
        }
        //下面执行登录
        MyApplication.getBus().post("oneclicklogin_third_success");

        // The bus event is posted before the request is enqueued, so subscribers hear of it before
        // the server answers.
        loginToServer(this.loginType, openid, unionId, userName, nickname, gender, userIcon);
    }

}
