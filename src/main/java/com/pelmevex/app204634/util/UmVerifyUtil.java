/*
 * Wraps the UMVerifyHelper one-click phone login and its diagnostics. initVerify configures and
 * returns a ready helper, wiring the caller's token, pre-login and UI-click listeners into it.
 * checkAvailable writes a plain-text report for a returned code to a log file, and uses
 * getSimInfo, which counts active SIM subscriptions through SubscriptionManager.
 */
package com.pelmevex.app204634.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.util.SparseIntArray;

import androidx.core.app.ActivityCompat;

import com.pelmevex.app204634.R;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMPreLoginResultListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.miterix.utilslibrary.ResourceUtils;
import com.miterix.utilslibrary.network.NetWorkUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UmVerifyUtil {

    /**
     * Service types passed to checkEnvAvailable. Only SERVICE_TYPE_LOGIN is used here.
     */
    private static final int SERVICE_TYPE_AUTH = 1;
    private static final int SERVICE_TYPE_LOGIN = 2;


    //一键登录
    public static UMVerifyHelper initVerify(Context context, UMTokenResultListener umTokenResultListener, UMPreLoginResultListener umPreLoginResultListener, UMAuthUIControlClickListener umAuthUIControlClickListener) {
        // The token listener is given both to getInstance and to setAuthListener. The secret is
        // read from resources and falls back to an empty string if the lookup throws. The
        // environment check and pre-login acceleration start before the helper is returned, so the
        // caller receives it already configured.
        UMVerifyHelper mAlicomAuthHelper = UMVerifyHelper.getInstance(context, umTokenResultListener);
        String loginSecret = "";
        try {
            loginSecret = context.getString(R.string.umeng_login_secret);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mAlicomAuthHelper.setAuthSDKInfo(loginSecret + "");
        mAlicomAuthHelper.checkEnvAvailable(SERVICE_TYPE_LOGIN);//当前可以用作登录
        mAlicomAuthHelper.setAuthListener(umTokenResultListener);
        mAlicomAuthHelper.setLoggerEnable(ResourceUtils.getBooleanFromConfig(R.string.debug));
        mAlicomAuthHelper.accelerateLoginPage(5000, umPreLoginResultListener);
        mAlicomAuthHelper.setUIClickListener(umAuthUIControlClickListener);
        return mAlicomAuthHelper;
    }

    public static void checkAvailable(Context context, String sdkVersion, String carrierName, String code, String msg) {
        try {
            // Two return codes are skipped and write nothing. Every other code appends one report
            // block to the log file through AndroidLogSaveManager.
            if ("700000".equals(code) || "600008".equals(code))   //这两个返回码不记录
                return;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
            Date date = new Date(System.currentTimeMillis());
            String phoneType = DeviceUtil.getPhoneType();
            String simInfo = getSimInfo(context);
            String network = NetWorkUtils.getNetworkType(context);
            String timeStr = sdf.format(date);
            String contentStr = "====================================一键登录=========================\n" +
                    "device-->" + phoneType + "\n" +
                    "android_version-->" + Build.VERSION.SDK_INT + "\n" +
                    "uverify_sdkVersion-->" + sdkVersion + "\n" +
                    "sim_info-->" + simInfo + "\n" +
                    "network-->" + network + "\n" +
                    "carrierName-->" + carrierName + "\n" +
                    "time-->" + timeStr + "\n" +
                    "code-->" + code + "\n" +
                    "msg-->" + msg + "\n\n\n\n";
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            Date curDate = new Date();
            String time = formatter.format(curDate);
            AndroidLogSaveManager.getInstance().writeLogToTextFile(contentStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the number of active subscriptions to a label: 1 gives single card, 2 gives dual card,
     * and anything else gives no card. That includes null, which covers a missing permission, as
     * well as three or more subscriptions and any exception.
     */
    public static String getSimInfo(Context context) {
        try {
            SparseIntArray subIds = getActiveSubscriptionIds(context.getApplicationContext());
            int subsCount = 0;
            if (subIds != null)
                subsCount = subIds.size();
            if (subsCount == 1) {
                return "单卡";
            } else if (subsCount == 2) {
                return "双卡";
            } else {
                return "无卡";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "无卡";
        }
    }

    /**
     * Returns null unless READ_PHONE_STATE is granted and at least one subscription is found.
     * Entries are keyed by subscription id, so a repeated id counts once, and each value is that
     * subscription's SIM slot index.
     */
    private static SparseIntArray getActiveSubscriptionIds(Context context) {
        try {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                List<SubscriptionInfo> infoList = subscriptionManager.getActiveSubscriptionInfoList();
                SparseIntArray subIds = new SparseIntArray();
                if (infoList != null) {
                    for (SubscriptionInfo info : infoList) {
                        if (info == null) continue;
                        subIds.put(info.getSubscriptionId(), info.getSimSlotIndex());
                    }
                }
                return subIds.size() > 0 ? subIds : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
