/*
 * Starts QQ, WeChat and Weibo authorization for binding or logging in, and sends the resulting ids
 * to the server. Each platform opens a web authorization page when its *_web string resource is
 * "true", and otherwise uses the ThirdPartyLogin SDK path. Bind flows give ThirdPartyLogin a
 * ThirdLoginHandler. On an authorization message, the handler first asks the server whether the
 * third-party account already belongs to a user, then either calls the bind request or opens
 * BindExceptionActivity. Web bind results arrive as events handled by handleWebLoginEvent, and the
 * loginWith* methods only start authorization without reporting through a callback.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.login.BindExceptionActivity;
import com.pelmevex.app204634.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app204634.entity.my.ThirdLoginType;
import com.pelmevex.app204634.event.LoginSuccessEvent;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.utilslibrary.AppUtils;

import androidx.annotation.Nullable;
import network.api.LoginService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.miterix.retrofitutils.RetrofitUtils;
import com.pelmevex.app204634.api.WalletApi;
import retrofit2.Call;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 三方登录
 */
public class ThirdLoginUtils {

    /**
     * Mode values sent unchanged to the server with the third-party request; the bind methods use
     * TYPE_BIND and the login* methods use TYPE_LOGIN.
     */
    public static final int TYPE_BIND = 0;
    public static final int TYPE_LOGIN = 1;

    /**
     * 绑定qq
     */
    public static void bindQq(Activity activity, ThirdLoginCallback callback) {
        // The flag is a string resource, so only the exact text "true" selects web authorization;
        // anything else uses the SDK.
        if (activity.getString(R.string.qq_web).equals("true")) {
            // 打开网页授权
            String url = activity.getString(R.string.qq_web_url);
            Bundle mBundle = new Bundle();
            // from_acc_set is the from type that handleWebLoginEvent requires of an event; the
            // login flows pass from_login instead.
            mBundle.putString("CAMERA_USE_MODE", "from_acc_set");

            // On the web path this method never uses the callback.
            PageNavigator.openUrl(activity, url, mBundle);
        } else {
            // The handler holds the activity weakly and receives the authorization result before
            // any server call is made.
            ThirdLoginHandler handler = new ThirdLoginHandler(activity, TYPE_BIND, callback);
            ThirdPartyLogin login = new ThirdPartyLogin(SHARE_MEDIA.QQ, activity, false, activity);

            login.setResultHandler(handler);
            // authorize starts the SDK flow; its result arrives later as a message to the handler.
            login.authorize();
        }
    }

    /**
     * 绑定微信
     */
    public static void bindWechat(Activity activity, ThirdLoginCallback callback) {
        if (activity.getString(R.string.weixin_web).equals("true")) {
            // 打开网页授权
            String url = activity.getString(R.string.weixin_web_url);
            Bundle mBundle = new Bundle();
            mBundle.putString("CAMERA_USE_MODE", "from_acc_set");

            PageNavigator.openUrl(activity, url, mBundle);
        } else {
            // The WeChat install check applies only to the SDK path; a missing app is reported
            // through the callback and nothing is started.
            if (!AppUtils.isAppInstalled(activity, activity.getString(R.string.wechat_package_name))) {
                callback.onFailure(activity.getString(R.string.remind_install_wechat));
                return;
            }
            ThirdLoginHandler handler = new ThirdLoginHandler(activity, TYPE_BIND, callback);
            ThirdPartyLogin login = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, activity, false, activity);

            login.setResultHandler(handler);
            login.authorize();
        }
    }

    /**
     * 绑定微信
     */
    public static void bindWechatWithMode(Activity activity, int checkAccount, ThirdLoginCallback callback) {
        // Differs from bindWechat only in the mode: checkAccount, not TYPE_BIND, is what the
        // handler later sends to the server.
        if (activity.getString(R.string.weixin_web).equals("true")) {
            // 打开网页授权
            String url = activity.getString(R.string.weixin_web_url);
            Bundle mBundle = new Bundle();
            mBundle.putString("CAMERA_USE_MODE", "from_acc_set");

            PageNavigator.openUrl(activity, url, mBundle);
        } else {
            if (!AppUtils.isAppInstalled(activity, activity.getString(R.string.wechat_package_name))) {
                callback.onFailure(activity.getString(R.string.remind_install_wechat));
                return;
            }
            ThirdLoginHandler handler = new ThirdLoginHandler(activity, checkAccount, callback);
            ThirdPartyLogin login = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, activity, false, activity);

            login.setResultHandler(handler);
            login.authorize();
        }
    }

    /**
     * 绑定微博
     */
    public static void bindWeibo(Activity activity, ThirdLoginCallback callback) {
        if (activity.getString(R.string.weibo_web).equals("true")) {
            // 打开网页授权
            String url = activity.getString(R.string.weibo_web_url);
            Bundle mBundle = new Bundle();
            mBundle.putString("CAMERA_USE_MODE", "from_acc_set");

            PageNavigator.openUrl(activity, url, mBundle);
        } else {
            ThirdLoginHandler handler = new ThirdLoginHandler(activity, TYPE_BIND, callback);
            ThirdPartyLogin login = new ThirdPartyLogin(SHARE_MEDIA.SINA, activity, false, activity);

            login.setResultHandler(handler);
            login.authorize();
        }
    }

    /**
     * 处理网页授权返回的绑定事件
     */
    public static void handleWebLoginEvent(Webview_ThirdWebLoginEvent event, ThirdLoginCallback callback) {
        // Only events tagged from_acc_set are handled; any other from type, or an unknown
        // platform, produces no callback.
        if ("from_acc_set".equals(event.getFromType())) {
            String openId = event.getThirdLoginOpenId();
            String unionId = event.getThirdLoginUnionId();
            SHARE_MEDIA platform = event.getPlatname();
            String userName = event.getUsername();
            if (SHARE_MEDIA.QQ.equals(platform)) {
                // These web results skip the ownership check that the SDK path makes in
                // bindThirdAccount and go straight to the bind request; only WeChat sends a
                // nickname.
                ThirdLoginHandler.loginThirdParty("qq", TYPE_BIND, openId, unionId, "", callback);
            } else if (SHARE_MEDIA.WEIXIN.equals(platform)) {
                ThirdLoginHandler.loginThirdParty("wechat", TYPE_BIND, openId, unionId, userName, callback);
            } else if (SHARE_MEDIA.SINA.equals(platform)) {
                ThirdLoginHandler.loginThirdParty("weibo", TYPE_BIND, openId, unionId, "", callback);
            }
        }
    }

    /**
     * Reports the outcome of a bind or login request; onSuccess gets the platform type and the ids
     * that were sent.
     */
    public interface ThirdLoginCallback {
        void onSuccess(@ThirdLoginType String type, String unionId, String openId);

        void onFailure(String msg);
    }

    /**
     * Starts QQ login. Without web authorization nothing happens when activity is null, and no
     * result handler is set, so this method reports nothing back.
     */
    public static void loginWithQq(Context context, @Nullable Activity activity, boolean finishActivity) {
        if (context.getString(R.string.qq_web).equals("true")) {
            // 打开网页授权
            String url = context.getString(R.string.qq_web_url);
            Bundle mBundle = new Bundle();
            mBundle.putString("CAMERA_USE_MODE", "from_login");

            PageNavigator.openUrl(context, url, mBundle);
        } else {
            if (activity != null) {
                String qq_sso = activity.getString(R.string.support_sso_qq);
                // Boolean.valueOf accepts "true" in any letter case, so support_sso_qq "true"
                // passes false here and any other text passes true.
                ThirdPartyLogin login = new ThirdPartyLogin(SHARE_MEDIA.QQ, context, !Boolean.valueOf(qq_sso), activity);

                login.setFinishActivityOnLogin(finishActivity);
                login.authorize();
            }
        }
    }

    public static void loginWithWechat(Context context, @Nullable Activity activity, boolean finishActivity) {
        if (context.getString(R.string.weixin_web).equals("true")) {
            // 打开网页授权
            String url = context.getString(R.string.weixin_web_url);
            Bundle mBundle = new Bundle();
            mBundle.putString("CAMERA_USE_MODE", "from_login");

            PageNavigator.openUrl(context, url, mBundle);
        } else {
            if (activity != null) {
                if (!AppUtils.isAppInstalled(activity, activity.getString(R.string.wechat_package_name))) {
                    // A missing WeChat app is shown as a toast here instead of through a callback,
                    // since this method has none.
                    Toast.makeText(activity, "" + activity.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                    return;
                }
                String weixin_sso = activity.getString(R.string.support_sso_weixin);
                ThirdPartyLogin login2 = new ThirdPartyLogin(SHARE_MEDIA.WEIXIN, activity, !Boolean.valueOf(weixin_sso), activity);

                login2.setFinishActivityOnLogin(finishActivity);
                login2.authorize();
            }
        }
    }

    /**
     * Sends empty openId, unionId and nickname with TYPE_LOGIN directly, without any authorization
     * step.
     */
    public static void loginWeibo(ThirdLoginCallback callback) {
        ThirdLoginHandler.loginThirdParty("weibo", TYPE_LOGIN, "", "", "", callback);
    }

    public static void loginQq(ThirdLoginCallback callback) {
        ThirdLoginHandler.loginThirdParty("qq", TYPE_LOGIN, "", "", "", callback);
    }

    public static void loginWechat(ThirdLoginCallback callback) {
        ThirdLoginHandler.loginThirdParty("wechat", TYPE_LOGIN, "", "", "", callback);
    }

    public static void loginWithWeibo(Context context, @Nullable Activity activity, boolean finishActivity) {
        if (context.getString(R.string.weibo_web).equals("true")) {
            // 打开网页授权
            String url = context.getString(R.string.weibo_web_url);
            Bundle mBundle = new Bundle();
            mBundle.putString("CAMERA_USE_MODE", "from_login");

            PageNavigator.openUrl(context, url, mBundle);
        } else {
            if (activity != null) {
                String weibo_sso = context.getString(R.string.support_sso_weibo);
                // Unlike the QQ and WeChat variants, the SSO flag is read through context rather
                // than activity.
                ThirdPartyLogin login5 = new ThirdPartyLogin(SHARE_MEDIA.SINA, context, !Boolean.valueOf(weibo_sso), activity);

                login5.setFinishActivityOnLogin(finishActivity);
                login5.authorize();
            }
        }
    }

    /**
     * Receives SDK authorization messages for bind flows and turns a success message into a
     * server-side ownership check followed by a bind request.
     */
    public static class ThirdLoginHandler extends Handler {

        private ThirdLoginCallback callback;
        private int loginMode;
        /**
         * A weak reference, so a pending message does not keep a closed activity alive.
         */
        private WeakReference<Activity> activityRef;

        public ThirdLoginHandler(Activity activity, int mode, ThirdLoginCallback callback) {
            this.callback = callback;
            this.loginMode = mode;
            activityRef = new WeakReference<>(activity);
        }

        /**
         * 请求三方登录或绑定
         */
        public static void loginThirdParty(String type, int loginMode,
                                           String openId, String unionId,
                                           String nickName, ThirdLoginCallback callback) {
            // Thin public entry to the private request; being static, it shares no state with a
            // handler instance.
            requestThirdPartyLogin(type, loginMode, openId, unionId, nickName, callback);
        }

        /**
         * 使用三方帐号登录或绑定
         */
        private static void requestThirdPartyLogin(@ThirdLoginType String type, final int loginMode,
                                                   final String openId, final String unionId,
                                                   final String nickName, final ThirdLoginCallback callback) {
            // On success the callback gets the ids that were sent, not data from the reply, and a
            // LoginSuccessEvent is posted on the app bus after it.
            new WalletApi().requestBindThirdPlatform_v5(type, loginMode, openId, unionId, nickName, new QfCallback<BaseEntity<String>>() {

                @Override
                public void onAfter() {
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {
                    // A network failure reports a fixed message; the throwable and error code are
                    // not passed on.
                    callback.onFailure("网络请求失败");
                }

                @Override
                public void onOtherRet(BaseEntity<String> entity, int errorCode) {
                    // Prefixing "" makes a null server text appear as "null" in the message.
                    callback.onFailure("" + entity.getText());
                }

                @Override
                public void onSuc(BaseEntity<String> entity) {
                    // The callback receives unionId before openId, matching the interface
                    // parameter names.
                    callback.onSuccess(type, unionId, openId);
                    MyApplication.getBus().post(new LoginSuccessEvent());
                }
            });
        }

        @Override
        public void handleMessage(final Message msg) {
            Activity activity = activityRef.get();
            // If the activity is gone or finishing, pending messages are cleared and this message
            // is dropped without calling the callback.
            if (activity == null || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
            } else {
                switch (msg.what) {
                    // what 4 carries a Bundle of ids and the platform name, and what 3 and 2 carry
                    // a message string for onFailure; other values are ignored.
                    case 4:
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            final String openId = bundle.getString("third_login_open_id");
                            final String unionId = bundle.getString("third_login_unionId");
                            final String plate_name = bundle.getString("third_login_type");
                            final String nick_name = bundle.getString("third_login_nickname");

                            // The SDK platform name is mapped to the server's type string; an
                            // unknown name or a null bundle ends silently.
                            if (SHARE_MEDIA.QQ.getName().equals(plate_name)) {
                                bindThirdAccount(activity, "qq", openId, unionId, "");
                            } else if (SHARE_MEDIA.WEIXIN.getName().equals(plate_name)) {
                                bindThirdAccount(activity, "wechat", openId, unionId, nick_name);
                            } else if (SHARE_MEDIA.SINA.getName().equals(plate_name)) {
                                bindThirdAccount(activity, "weibo", openId, unionId, "");
                            }
                        }

                        break;
                    case 3:
                        // A null msg.obj gives the message "null".
                        callback.onFailure("" + (String) msg.obj);
                        break;
                    case 2:
                        callback.onFailure("" + (String) msg.obj);
                        break;
                }
            }
        }

        /**
         * Asks the server whether the third-party account already has a user before binding, using
         * the handler's mode and callback for the follow-up request.
         */
        private void bindThirdAccount(final Context context, final String platform,
                                      final String openId, final String unionId,
                                      final String nickName) {
            Map<String, Object> map = new HashMap<>();
            map.put("thirdPartyType", platform);
            map.put("openId", openId);
            // The nickname is not sent in this check; it is only forwarded to the follow-up bind
            // request.
            map.put("unionId", unionId);
            RetrofitUtils.getInstance().create(LoginService.class)
                    .changePlatformPre(map)
                    .enqueue(new QfCallback<BaseEntity<BindInfoEntity>>() {
                        @Override
                        public void onSuc(BaseEntity<BindInfoEntity> entity) {
                            // User id 0 leads on to the bind request with the same ids and
                            // nickname. Any other id opens BindExceptionActivity with the ids
                            // attached, and the callback is never called on that path.
                            if (entity.getData().getUser_id() == 0) { // 三方帐号未注册帐号
                                loginThirdParty(platform, loginMode, openId, unionId, nickName, callback);
                            } else {//该第三方已经和帐号进行绑定

                                BindInfoEntity infoEntity = entity.getData();
                                // The request ids and nickname are copied into the reply data so
                                // BindExceptionActivity receives them along with the server's
                                // data.
                                infoEntity.setThirdPartyType(platform);
                                infoEntity.setOpenId(openId);
                                infoEntity.setUnionId(unionId);
                                infoEntity.setNickname(nickName);

                                Intent intent = new Intent(context, BindExceptionActivity.class);
                                intent.putExtra("beanData", infoEntity);
                                context.startActivity(intent);
                            }
                        }

                        // Network and server failures in this check are reported through the
                        // callback.
                        @Override
                        public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int errorCode) {
                            callback.onFailure("网络请求失败");

                        }

                        @Override
                        public void onAfter() {

                        }

                        @Override
                        public void onOtherRet(BaseEntity<BindInfoEntity> entity, int retCode) {
                            callback.onFailure("" + entity.getText());

                        }
                    });
        }
    }
}
