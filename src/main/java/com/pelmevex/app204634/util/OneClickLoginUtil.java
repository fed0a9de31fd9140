/*
 * Supports one-tap login through the UMVerify SDK. createVerifyHelper sets up the shared helper
 * and starts pre-login, while reportOneClickLoginError writes a diagnostic block to AppLogger when
 * an attempt fails. That report includes a SIM label from getSimCardType, which counts active
 * subscriptions through getSimSlotMap. Those SIM methods need API 22, and without the
 * READ_PHONE_STATE permission they fall back to the no-card label.
 */
package com.pelmevex.app204634.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.util.DeviceUtil;
import com.cyrofen.base.util.AppLogger;
import com.miterix.utilslibrary.ResourceUtils;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;

import com.miterix.utilslibrary.network.NetWorkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class OneClickLoginUtil {

    /**
     * getSimCardType compares the subscription count against these two values; any other count,
     * such as 0 or 3, gives the no-card label.
     */
    public static final int SIM_SINGLE_COUNT = 1;
    public static final int SIM_DUAL_COUNT = 2;

    /**
     * Joins the device name, SDK_INT, the passed SDK version, the SIM label, the network type, the
     * channel string, a timestamp, the code and the message into one text block for AppLogger.
     * Every exception is caught and printed, so reporting never throws to the caller.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void reportOneClickLoginError(Context context, String verifyVersion, String uMengChannel, String resultCode, String errorMsg) {
        try {
            // 这两个结果码不上报
            if ("700000".equals(resultCode) || "600008".equals(resultCode)) {
                return;
            }
            // No Locale is passed, so this pattern formats with the device's default locale.
            SimpleDateFormat s = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String sdkVersion = verifyVersion;
            String reportLog = "====================================\u4e00\u952e\u767b\u5f55=========================\n" +
                    "device-->" + DeviceUtil.getDeviceName() + "\n" +
                    "android_version-->" + Build.VERSION.SDK_INT + "\n" +
                    "uverify_sdkVersion-->" + sdkVersion + "\n" +
                    "sim_info-->" + getSimCardType(context) + "\n" +
                    "network-->" + NetWorkUtils.getNetworkType(context) + "\n" +
                    "carrierName-->" + uMengChannel + "\n" +
                    "time-->" + s.format(date) + "\n" +
                    "code-->" + resultCode + "\n" +
                    "msg-->" + errorMsg + "\n\n\n\n";
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            AppLogger.getInstance().log(reportLog);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取sim卡
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static SparseIntArray getSimSlotMap(Context context) {
        // Maps each subscription id to its SIM slot index. It returns null, not an empty map, when
        // the permission is missing, when the list is null, when every entry is null, or when an
        // exception occurs, so callers must null-check.
        SparseIntArray simSlots = null;
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                // The platform can return null here when no subscription is active; the null check
                // below covers that.
                List<SubscriptionInfo> activeSubInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                simSlots = new SparseIntArray();
                if (activeSubInfoList != null) {
                    for (SubscriptionInfo subInfo : activeSubInfoList) {
                        if (subInfo == null) {
                            continue;
                        }
                        // Entries are keyed by subscription id, so a repeated id replaces the
                        // earlier entry and the map size counts distinct subscriptions.
                        simSlots.put(subInfo.getSubscriptionId(), subInfo.getSimSlotIndex());
                    }
                }
                return simSlots.size() > 0 ? simSlots : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * SIM 卡数量:
     * 无卡 / 单卡 / 双卡
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static String getSimCardType(Context context) {
        try {
            // Example: two active subscriptions give a map of size 2, which selects the dual-card
            // label; a null map counts as 0, which selects the no-card label.
            SparseIntArray simSlotMap = getSimSlotMap(context.getApplicationContext());
            int mobileCount = simSlotMap != null ? simSlotMap.size() : 0;
            if (mobileCount == SIM_SINGLE_COUNT) {
                return "\u5355\u5361";
            } else if (mobileCount == SIM_DUAL_COUNT) {
                return "\u53cc\u5361";
            } else {
                return "\u65e0\u5361";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "\u65e0\u5361";
    }

    /**
     * 一键登录
     */
    public static UMVerifyHelper createVerifyHelper(Context context, UMTokenResultListener mTokenListener, UMPreLoginResultListener listener, UMAuthUIControlClickListener uiClickListener) {
        // Gets the shared helper instance and reads the secret from string resources, falling back
        // to an empty string if the lookup throws. The secret is applied before the environment
        // check and pre-login run.
        UMVerifyHelper mVerifyHelper = UMVerifyHelper.getInstance(context, mTokenListener);
        String authSDKInfo;
        try {
            authSDKInfo = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            authSDKInfo = "";
            e.printStackTrace();
        }
        mVerifyHelper.setAuthSDKInfo(authSDKInfo + "");
        mVerifyHelper.checkEnvAvailable(2);  // 检测当前环境是否支持认证
        mVerifyHelper.setAuthListener(mTokenListener);
        // SDK logging is switched on or off by the boolean stored in the debug string resource.
        mVerifyHelper.setLoggerEnable(ResourceUtils.getBoolean(R.string.debug));
        /*—————————添加一键登录预登录操作——————————*/
        mVerifyHelper.accelerateLoginPage(5000, listener);
        mVerifyHelper.setUIClickListener(uiClickListener);
        return mVerifyHelper;
    }
}
