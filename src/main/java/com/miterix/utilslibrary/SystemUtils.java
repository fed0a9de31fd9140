/*
 * Collects system queries and reflection workarounds: installed-package checks, Huawei/Honor and
 * Xiaomi/MIUI detection, the notification switch, and clearing view references held by
 * InputMethodManager. Vendor detection feeds prefersDefaultImportance. MIUI detection also reads a
 * system property through reflection in getSystemProperty.
 */
package com.miterix.utilslibrary;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;

/**
 * 类名称: SystemUtils
 * 功能备注:系统、厂商判断和内存泄漏修复
 */
public class SystemUtils {

    private SystemUtils() {
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flag 0 asks only whether the package is known. NameNotFoundException means not
            // installed; other exceptions propagate.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWeiboInstalled(Context context) {
        return checkApkExist(context, "com.sina.weibo");
    }

    public static boolean isHuawei() {
        // Comparisons ignore case, so "HUAWEI" and "Honor" both match; Honor is matched only by
        // brand.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND)
                || "honor".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isMiuiSystem() {
        // An empty property value counts as absent, because getSystemProperty maps it to null.
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER) || getSystemProperty("ro.miui.ui.version.name") != null;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 华为、小米对高优先级通知渠道限制多，用默认优先级
     */
    public static boolean prefersDefaultImportance() {
        return isHuawei() || isMiuiSystem();
    }

    /**
     * InputMethodManager持有已销毁页面的View，置空
     */
    public static void fixFocusedViewLeak(Application application) {
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        // Each field is tried on its own, so a field missing on one Android release does not skip
        // the other; every failure is swallowed.
        for (String name : new String[]{"mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                // Views built from the application context are left alone; only views tied to
                // another context, such as an activity, are cleared.
                if (value instanceof View && ((View) value).getContext() != application) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * InputMethodManager的mLastSrvView持有页面引用，置空
     */
    public static void fixLeak(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        try {
            Field field = InputMethodManager.class.getDeclaredField("mLastSrvView");
            field.setAccessible(true);
            // Unlike fixFocusedViewLeak, this clears the field whatever it holds.
            field.set(imm, null);
        } catch (Throwable ignored) {
        }
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            // SystemProperties.get is static, hence the null receiver. An empty result becomes
            // null, so callers test only for null.
            Object value = clz.getMethod("get", String.class).invoke(null, key);
            return value == null || ((String) value).isEmpty() ? null : (String) value;
        } catch (Exception e) {
            return null;
        }
    }
}
