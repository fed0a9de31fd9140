/*
 * Sets up analytics, share platforms and push in one call. UMConfigure is initialized first with
 * the app key, channel and message secret. Each share platform is then registered only when all of
 * its string resources are non-empty, and all of them use the file provider authority made from
 * package_name plus ".fileprovider". Push setup runs last, with the push key, secret and isPrivacy
 * passed through.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.text.TextUtils;

import com.pelmevex.app204634.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.miterix.utilslibrary.ActivityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.ResourceUtils;

import com.cyrofen.base.util.QqSdkManager;

public class ThirdPartySdkInitializer {

    public static final String CALLBACK_RECEIVER_ACTION = "callback_receiver_action";

    public static final String TAG = X5WebInit.class.getSimpleName();

    /**
     * Each platform block reads its resources, tests them with TextUtils.isEmpty, and registers
     * the platform only when all are present. For example, an empty sina_callbackUri skips Sina
     * Weibo entirely even when its id and secret are set.
     */
    public static void initSdks(Context context, boolean isPrivacy) {
        //初始化友盟
        UMConfigure.init(context, context.getString(R.string.umeng_app_key), JumpUtils
                .getChannel(), UMConfigure.DEVICE_TYPE_PHONE, context.getString(R.string
                .umeng_message_secret));
        // Page collection is set to automatic mode, so the SDK collects Activity pages without
        // manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        // SDK log output follows the same debug boolean resource used elsewhere.
        UMConfigure.setLogEnabled(ResourceUtils.getBoolean(R.string.debug));
        //setting appid appsecret
        String appId = context.getString(R.string.wx_appId);
        String appSecret = context.getString(R.string.wx_appSecret);
        // Weixin needs both id and secret; the fallback only logs an error, and Weixin stays
        // unregistered.
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appSecret)) {
            PlatformConfig.setWeixin(context.getString(R.string.wx_appId),
                    context.getString(R.string.wx_appSecret));
            PlatformConfig.setWXFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        } else {
            LogUtils.error("\u5fae\u4fe1appId or Secret \u4e0d\u80fd\u4e3a\u7a7a");
        }

        String sinaAppId = context.getString(R.string.sina_appId);
        String sinaAppSecret = context.getString(R.string.sina_appSecret);
        String sinaCallbackUri = context.getString(R.string.sina_callbackUri);
        if (!TextUtils.isEmpty(sinaAppId) && !TextUtils.isEmpty(sinaAppSecret) && !TextUtils
                .isEmpty(sinaCallbackUri)) {
            PlatformConfig.setSinaWeibo(context.getString(R.string.sina_appId),
                    context.getString(R.string.sina_appSecret),
                    context.getString(R.string.sina_callbackUri));
            PlatformConfig.setSinaFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        } else {
            LogUtils.error("\u65b0\u6d6a\u5fae\u535aappId or Secret or callbackUri\u4e0d\u80fd\u4e3a\u7a7a");
        }

        String qqAppId = context.getString(R.string.qq_appId);
        String qqAppSecret = context.getString(R.string.qq_appSecret);
        if (!TextUtils.isEmpty(qqAppId) && !TextUtils.isEmpty(qqAppSecret)) {
            PlatformConfig.setQQZone(context.getString(R.string.qq_appId),
                    context.getString(R.string.qq_appSecret));
            PlatformConfig.setQQFileProvider(context.getString(R.string.package_name) + ".fileprovider");
            // The QQ manager is initialized only when QQ credentials exist, after the platform
            // config is set.
            QqSdkManager.getInstance().init();
        } else {
            LogUtils.error("QQ appId or Secret \u4e0d\u80fd\u4e3a\u7a7a");
        }
        // WXWork needs the enterprise id, agent id and schema; its second argument is passed
        // empty. If any of the three is missing, the block is skipped with no log, unlike the
        // other platforms.
        if (!TextUtils.isEmpty(context.getString(R.string.qy_wechat_enterprise_id)) && !TextUtils.isEmpty(context.getString(R.string.qy_wechat_agent_id))
                && !TextUtils.isEmpty(context.getString(R.string.qy_wechat_android_schema))) {
            PlatformConfig.setWXWork(context.getString(R.string.qy_wechat_enterprise_id)
                    , "", context.getString(R.string.qy_wechat_agent_id)
                    , context.getString(R.string.qy_wechat_android_schema));
            PlatformConfig.setWXWorkFileProvider(context.getString(R.string.package_name) + ".fileprovider");
        }
        //推送
        NoDisturbHelper.initPush(ActivityUtils.getContext(), context.getString(R.string.qfpush_appkey),
                context.getString(R.string.qfpush_appsercret), isPrivacy);

    }
}
