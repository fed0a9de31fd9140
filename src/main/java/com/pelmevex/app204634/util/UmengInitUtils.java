/*
 * Groups push setup, a do-not-disturb flag and the launcher badge. initPush registers the device
 * with the Umeng PushAgent and only logs the outcome. setNoDisturb and isSilent write and read the
 * same preference key, which reads as false until it is first set. setHuaweiBadgeNum uses
 * getLauncherClassName to name the launcher activity when it asks the launcher's content provider
 * for a new badge count.
 */
package com.pelmevex.app204634.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟推送初始化、免打扰开关和桌面角标
 */
public class UmengInitUtils {

    /**
     * Shared by setNoDisturb and isSilent; renaming it makes the stored setting unreachable.
     */
    private static final String KEY_NO_DISTURB = "no_disturb";

    /**
     * 推送消息数，显示角标时加在聊天未读数上
     */
    public static int num = 0;

    public static PushAgent getmPushAgent(Context context) {
        return PushAgent.getInstance(context);
    }

    public static void initPush(Context context) {
        getmPushAgent(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The device token is only logged, not stored.
                LogUtils.d("UmengPush", "register success " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                LogUtils.e("UmengPush", "register failure " + s + " " + s1);
            }
        });
    }

    public static void setNoDisturb(boolean noDisturb) {
        SpUtils.getInstance().putBoolean(KEY_NO_DISTURB, noDisturb);
    }

    /**
     * 是否开启了免打扰
     */
    public static boolean isSilent() {
        return SpUtils.getInstance().getBoolean(KEY_NO_DISTURB, false);
    }

    /**
     * 启动页的类名，取不到为null
     */
    public static String getLauncherClassName(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launch activity gives a null intent, and an intent with no component
        // also gives null, so callers may receive null.
        ComponentName component = intent == null ? null : intent.getComponent();
        return component == null ? null : component.getClassName();
    }

    /**
     * 华为桌面角标，其他品牌不处理
     */
    public static void setHuaweiBadgeNum(Context context, int count) {
        // Returns at once when SystemUtils.isHuawei() is false, so other devices never call the
        // provider.
        if (!SystemUtils.isHuawei()) {
            return;
        }
        try {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", getLauncherClassName(context));
            // Negative counts are clamped: -3 is sent as 0.
            extra.putInt("badgenumber", Math.max(count, 0));
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
