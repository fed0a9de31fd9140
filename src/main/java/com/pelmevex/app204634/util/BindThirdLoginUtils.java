/*
 * Binds and unbinds QQ, WeChat and Weibo accounts for the signed-in user, and starts third-party
 * sign-in from the login screens. Each entry first reads a string resource. When it is "true", the
 * entry opens a web page, and a bind result later comes back through handleWebAuth. Otherwise a
 * ThirdPlatLogin runs the native authorization and posts its outcome to a MyHandler. For a bind,
 * MyHandler looks up who owns the returned identity and then either asks the server to bind or
 * opens BindExceptionActivity. Unbinding skips authorization and sends empty ids. Results reach
 * callers through ThirdLoginBindListener.
 */
package com.pelmevex.app204634.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.login.BindExceptionActivity;
import com.pelmevex.app204634.api.WalletApi;
import com.pelmevex.app204634.apiservice.LoginService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.login.v5_0.BindInfoEntity;
import com.pelmevex.app204634.event.webview.oldwebview.Webview_ThirdWebLoginEvent;
import com.cyrofen.base.entity.BaseEntity;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.SystemUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class BindThirdLoginUtils {


    /**
     * When QQ is not set to web mode, the native path always binds, because it passes NEED_TO_BIND
     * to the handler.
     */
    public static void bindQQ(Activity act, BindThirdLoginUtils.ThirdLoginBindListener listener) {
        // equals is case-sensitive, so only the exact resource text "true" selects the web page;
        // any other value, including "TRUE", takes the native path.
        if (act.getString(R.string.qq_web).equals("true")) {
            String url = act.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            // "from_acc_set" is the mode that handleWebAuth checks to treat the later web event as
            // a bind; the login entries pass "from_login", which handleWebAuth ignores.
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            IntentUtils.goToWebViewActivity(act, url, bundle);
        } else {
            // The handler keeps the activity only weakly and carries the listener and bind state
            // into handleMessage, where the flow continues once authorization answers.
            BindThirdLoginUtils.MyHandler myHandler = new BindThirdLoginUtils.MyHandler(act, BindThirdLoginUtils.NEED_TO_BIND, listener);
            // Passes false as the third argument, where the login entries pass a value derived
            // from the SSO resource.
            ThirdPlatLogin loginPf = new ThirdPlatLogin(SHARE_MEDIA.QQ, act, false, act);
            // The handler must be set before thirdPlatLogin starts, or the authorization result
            // has nowhere to go and the listener is never called.
            loginPf.setHandler(myHandler);
            loginPf.thirdPlatLogin();
        }
    }

    /**
     * Unbinding sends empty openId, unionId and nickname with NEED_TO_UNBIND, so on success the
     * listener gets "qq" and two empty strings.
     */
    public static void unBindQQ(BindThirdLoginUtils.ThirdLoginBindListener listener) {
        BindThirdLoginUtils.MyHandler.requestBindAccount("qq", BindThirdLoginUtils.NEED_TO_UNBIND, "", "", "", listener);
    }

    public static void bindWx(Activity act, BindThirdLoginUtils.ThirdLoginBindListener listener) {
        if (act.getString(R.string.weixin_web).equals("true")) {
            String url = act.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            IntentUtils.goToWebViewActivity(act, url, bundle);
        } else {
            // A missing WeChat app is reported through onFailure with the install reminder before
            // any handler or authorization is created.
            if (!com.miterix.utilslibrary.SystemUtils.checkApkExist(act, act.getString(R.string.wechat_package_name))) {
                listener.onFailure(act.getString(R.string.remind_install_wechat));
                return;
            }

            BindThirdLoginUtils.MyHandler myHandler = new BindThirdLoginUtils.MyHandler(act, BindThirdLoginUtils.NEED_TO_BIND, listener);
            ThirdPlatLogin loginPf = new ThirdPlatLogin(SHARE_MEDIA.WEIXIN, act, false, act);
            loginPf.setHandler(myHandler);
            loginPf.thirdPlatLogin();
        }
    }

    /**
     * Same as the two-argument bindWx, but the caller's bindState replaces NEED_TO_BIND. It
     * travels through MyHandler into requestBindAccount once the ownership lookup returns user_id
     * 0.
     */
    public static void bindWx(Activity act, int bindState, BindThirdLoginUtils.ThirdLoginBindListener listener) {
        if (act.getString(R.string.weixin_web).equals("true")) {
            String url = act.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            IntentUtils.goToWebViewActivity(act, url, bundle);
        } else {
            if (!SystemUtils.checkApkExist(act, act.getString(R.string.wechat_package_name))) {
                listener.onFailure(act.getString(R.string.remind_install_wechat));
                return;
            }

            BindThirdLoginUtils.MyHandler myHandler = new BindThirdLoginUtils.MyHandler(act, bindState, listener);
            ThirdPlatLogin loginPf = new ThirdPlatLogin(SHARE_MEDIA.WEIXIN, act, false, act);
            loginPf.setHandler(myHandler);
            loginPf.thirdPlatLogin();
        }
    }

    /**
     * Like unBindQQ, this sends "wechat" with empty ids, so onSuccess receives empty unionId and
     * openId.
     */
    public static void unBindWx(BindThirdLoginUtils.ThirdLoginBindListener listener) {
        BindThirdLoginUtils.MyHandler.requestBindAccount("wechat", BindThirdLoginUtils.NEED_TO_UNBIND, "", "", "", listener);
    }

  
    public static void bindWeiBo(Activity act, BindThirdLoginUtils.ThirdLoginBindListener listener) {
        if (act.getString(R.string.weibo_web).equals("true")) {
            String url = act.getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            IntentUtils.goToWebViewActivity(act, url, bundle);
        } else {
            BindThirdLoginUtils.MyHandler myHandler = new BindThirdLoginUtils.MyHandler(act, BindThirdLoginUtils.NEED_TO_BIND, listener);
            ThirdPlatLogin loginPf = new ThirdPlatLogin(SHARE_MEDIA.SINA, act, false, act);
            loginPf.setHandler(myHandler);
            loginPf.thirdPlatLogin();
        }
    }


    /**
     * Sends "weibo" with empty ids and NEED_TO_UNBIND, and does no authorization.
     */
    public static void unBindWeiBo(BindThirdLoginUtils.ThirdLoginBindListener listener) {
        BindThirdLoginUtils.MyHandler.requestBindAccount("weibo", BindThirdLoginUtils.NEED_TO_UNBIND, "", "", "", listener);
    }

    /**
     * Values sent to the server as the bind state: 0 binds and 1 unbinds.
     */
    public static final int NEED_TO_BIND = 0;
    public static final int NEED_TO_UNBIND = 1;

    /**
     * One handler is created for each native bind attempt. requestBindAccount is static, so the
     * unbind and web-bind paths call it without an instance.
     */
    static class MyHandler extends Handler {

        private BindThirdLoginUtils.ThirdLoginBindListener listener;
        private int needToBind;
        private WeakReference<Activity> weakReference;

        MyHandler(Activity context, int needToBind, BindThirdLoginUtils.ThirdLoginBindListener listener) {
            this.listener = listener;
            this.needToBind = needToBind;
            weakReference = new WeakReference<>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity is gone or finishing, queued messages are dropped and the listener
            // gets no callback for this attempt.
            Activity activity = weakReference.get();
            if (activity == null || activity.isFinishing()) {
                removeCallbacksAndMessages(null);
                return;
            }
            // A message with what 4 carries a Bundle of ids keyed by the "third_login_*" names. A
            // null bundle, or a type matching none of the three platform names, ends here with no
            // listener call.
            if (msg.what == 4) {
                Bundle bundle = (Bundle) msg.obj;
                if (bundle != null) {
                    String third_login_id = bundle.getString("third_login_open_id");
                    String third_login_unionId = bundle.getString("third_login_unionId");
                    String third_login_type = bundle.getString("third_login_type");
                    String third_login_nickName = bundle.getString("third_login_nickname");

                    // The type is compared against SHARE_MEDIA names, and only the WeChat branch
                    // forwards the nickname; QQ and Weibo pass an empty string.
                    if (SHARE_MEDIA.QQ.getName().equals(third_login_type)) {
                        queryBindInfo(activity, "qq", third_login_id, third_login_unionId, "");
                    } else if (SHARE_MEDIA.WEIXIN.getName().equals(third_login_type)) {
                        queryBindInfo(activity, "wechat", third_login_id, third_login_unionId, third_login_nickName);
                    } else if (SHARE_MEDIA.SINA.getName().equals(third_login_type)) {
                        queryBindInfo(activity, "weibo", third_login_id, third_login_unionId, "");
                    }

                }
            } else if (msg.what == 3) {
                // Messages with what 3 or 2 carry a String that is passed unchanged to onFailure.
                listener.onFailure((String) msg.obj);
            } else if (msg.what == 2) {
                listener.onFailure((String) msg.obj);
            }
        }

        /**
         * Only the type, openId and unionId are sent to the lookup. The nickname is kept in the
         * closure for the bind request or the exception screen.
         */
        private void queryBindInfo(Context act, final String thirdPartyType, final String openid, final String unionid, final String nickname) {
            Map<String, Object> map = new HashMap<>();
            map.put("thirdPartyType", thirdPartyType);
            map.put("openId", openid);
            map.put("unionId", unionid);
            RetrofitUtils.getInstance().creatBaseApi(LoginService.class).queryBindInfo(map).enqueue(new QfCallback<BaseEntity<BindInfoEntity>>() {
                @Override
                public void onSuc(BaseEntity<BindInfoEntity> bindInfoEntityBaseEntity) {
                    // A user_id of 0 means the lookup found no user for this identity, so binding
                    // proceeds with this handler's bind state. Any other id opens
                    // BindExceptionActivity instead, and the listener is not called on that path.
                    if (bindInfoEntityBaseEntity.getData().getUser_id() == 0) {
                        requestBindAccount(thirdPartyType, needToBind, openid, unionid, nickname, listener);
                    } else {
                        final BindInfoEntity bindInfoEntity = bindInfoEntityBaseEntity.getData();
                        // The lookup response is filled with the ids and nickname so
                        // BindExceptionActivity receives everything in one serialized extra.
                        bindInfoEntity.setThirdPartyType(thirdPartyType);
                        bindInfoEntity.setOpenId(openid);
                        bindInfoEntity.setUnionId(unionid);
                        bindInfoEntity.setNickname(nickname);
                        Intent intent = new Intent(act, BindExceptionActivity.class);
                        intent.putExtra("beanData", bindInfoEntity);
                        act.startActivity(intent);
                    }
                }

                // Non-success replies and network failures of the lookup are reported to the
                // listener as failures.
                @Override
                public void onOtherRet(BaseEntity<BindInfoEntity> stringBaseEntity, int text) {
                    listener.onFailure(stringBaseEntity.getText());
                }

                @Override
                public void onFail(Call<BaseEntity<BindInfoEntity>> call, Throwable t, int code) {
                    // Every transport failure gives the same fixed message, whatever the code or
                    // exception.
                    listener.onFailure("网络请求失败");
                }

                @Override
                public void onAfter() {
                }
            });
        }


        /**
         * Static so it can be called by both unbind and handleWebAuth. flag is the server's
         * platform key ("qq", "wechat" or "weibo"), and bindState is NEED_TO_BIND or
         * NEED_TO_UNBIND.
         */
        private static void requestBindAccount(final String flag, final int bindState, final String openid, final String unionid, final String nickName, final BindThirdLoginUtils.ThirdLoginBindListener listener) {
            new WalletApi().requestBindThirdPlatform_v5(flag, bindState, openid, unionid, nickName, new QfCallback<BaseEntity<String>>() {
                @Override
                public void onSuc(BaseEntity<String> stringBaseEntity) {
                    // Arguments are passed as flag, unionid, openid, matching the listener's
                    // (type, unionId, openId) order.
                    listener.onSuccess(flag, unionid, openid);
                }

                @Override
                public void onOtherRet(BaseEntity<String> bindPlatformEntityBaseEntity, int text) {
                    // A non-success reply passes the server's text to onFailure.
                    listener.onFailure(bindPlatformEntityBaseEntity.getText());
                }

                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {
                    listener.onFailure("网络请求失败");
                }

                @Override
                public void onAfter() {

                }
            });
        }

    }

    /**
     * onSuccess receives the server platform key first, then unionId, then openId.
     */
    public interface ThirdLoginBindListener {
        void onSuccess(String type, String unionId, String openId);

        void onFailure(String msg);
    }

    /**
     * Login entries set no handler, so ThirdPlatLogin itself handles the outcome, and
     * finishActivity is passed to it. The web branch needs only context, but the native branch
     * does nothing when activity is null.
     */
    public static void qqLogin(Context context, Activity activity, boolean finishActivity) {
        if (context.getString(R.string.qq_web).equals("true")) {
            String url = context.getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            IntentUtils.goToWebViewActivity(context, url, bundle);
        } else {
            if (activity != null) {
                String sso_qq = activity.getString(R.string.support_sso_qq);
                // Boolean.valueOf is true only for "true", ignoring case, so the third argument is
                // true whenever support_sso_qq is anything else. For example, "false" gives true.
                ThirdPlatLogin qq = new ThirdPlatLogin(SHARE_MEDIA.QQ, context, Boolean.valueOf(sso_qq) ? false : true, activity);
                qq.setAutoFinishActivity(finishActivity);
                qq.thirdPlatLogin();
            }
        }
    }

    public static void weiboLogin(Context context, Activity activity, boolean finishActivity) {
        if (context.getString(R.string.weibo_web).equals("true")) {
            String url = context.getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            IntentUtils.goToWebViewActivity(context, url, bundle);
        } else {
            if (activity != null) {
                // Weibo reads its SSO flag through context, while the QQ and WeChat entries read
                // theirs through activity.
                String sso_weibo = context.getString(R.string.support_sso_weibo);
                ThirdPlatLogin sina = new ThirdPlatLogin(SHARE_MEDIA.SINA, context, Boolean.valueOf(sso_weibo) ? false : true, activity);
                sina.setAutoFinishActivity(finishActivity);
                sina.thirdPlatLogin();
            }
        }
    }

    public static void wechatLogin(Context context, Activity activity, boolean finishActivity) {
        if (context.getString(R.string.weixin_web).equals("true")) {
            String url = context.getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_login");
            IntentUtils.goToWebViewActivity(context, url, bundle);
        } else {
            if (activity != null) {
                // Without WeChat installed, the user sees a short toast, because sign-in has no
                // listener to report to.
                if (com.miterix.utilslibrary.SystemUtils.checkApkExist(activity, activity.getString(R.string.wechat_package_name))) {
                    String sso_wechat = activity.getString(R.string.support_sso_weixin);
                    ThirdPlatLogin wx = new ThirdPlatLogin(SHARE_MEDIA.WEIXIN, activity, Boolean.valueOf(sso_wechat) ? false : true, activity);
                    wx.setAutoFinishActivity(finishActivity);
                    wx.thirdPlatLogin();
                } else {
                    Toast.makeText(activity, "" + activity.getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Only events whose from type is "from_acc_set" are handled. They go straight to a
     * NEED_TO_BIND request and skip the ownership lookup that the native path performs. Platforms
     * are compared as SHARE_MEDIA values, not by name.
     */
    public static void handleWebAuth(Webview_ThirdWebLoginEvent event, ThirdLoginBindListener listener) {
        if ("from_acc_set".equals(event.getFromType())) {
            String third_login_id = event.getThirdLoginOpenId();
            String third_login_unionId = event.getThirdLoginUnionId();
            SHARE_MEDIA third_login_type = event.getPlatname();
            String third_login_nickName = event.getUsername();
            if (SHARE_MEDIA.QQ.equals(third_login_type)) {
                BindThirdLoginUtils.MyHandler.requestBindAccount("qq", BindThirdLoginUtils.NEED_TO_BIND, third_login_id, third_login_unionId, "", listener);
            } else if (SHARE_MEDIA.WEIXIN.equals(third_login_type)) {
                BindThirdLoginUtils.MyHandler.requestBindAccount("wechat", BindThirdLoginUtils.NEED_TO_BIND, third_login_id, third_login_unionId, third_login_nickName, listener);
            } else if (SHARE_MEDIA.SINA.equals(third_login_type)) {
                BindThirdLoginUtils.MyHandler.requestBindAccount("weibo", BindThirdLoginUtils.NEED_TO_BIND, third_login_id, third_login_unionId, "", listener);
            }
        }
    }
}
