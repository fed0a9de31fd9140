/*
 * A thin facade over UmengInitUtils for push registration, do-not-disturb and the badge.
 * isNoDisturb and isNoDisturbNow both return UmengInitUtils.isSilent, and setBadgeCount passes the
 * count straight to its badge setter.
 */
package com.pelmevex.app204634.util;

import android.content.Context;

/**
 * 推送初始化、免打扰和角标，见UmengInitUtils
 */
public class NoDisturbHelper {

    /**
     * 角标在聊天未读数之外要加的数
     */
    public static int badgeOffset = 0;

    /**
     * 回到前台后重新计数
     */
    public static int resumeCounter = 0;

    /**
     * 有推送appkey且已同意隐私政策时才注册推送
     */
    public static void initPush(Context context, String appKey, String appSecret, boolean privacyAgreed) {
        // Push is registered only when privacy has been agreed and the key is non-null and
        // non-empty.
        if (privacyAgreed && appKey != null && !appKey.isEmpty()) {
            UmengInitUtils.initPush(context);
        }
    }

    public static void setNoDisturb(boolean noDisturb) {
        UmengInitUtils.setNoDisturb(noDisturb);
    }

    public static boolean isNoDisturb() {
        return UmengInitUtils.isSilent();
    }

    public static boolean isNoDisturbNow() {
        return UmengInitUtils.isSilent();
    }

    public static void setBadgeCount(Context context, int count) {
        UmengInitUtils.setHuaweiBadgeNum(context, count);
    }
}
