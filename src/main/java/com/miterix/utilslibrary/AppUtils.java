/*
 * Reads this app's label, package name and version from PackageManager, and hands install checks
 * to SystemUtils. Failures are logged and replaced by empty values: an empty string for names and
 * 0 for the version code.
 */
package com.miterix.utilslibrary;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 类名称: AppUtils
 * 功能备注:应用名、包名、版本和安装判断
 */
public class AppUtils {

    private AppUtils() {
    }

    public static Application getAppContext() {
        return ApplicationUtils.getApp();
    }

    public static Application getContext() {
        return ApplicationUtils.getApp();
    }

    public static String getAppName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionName can be null when none is set, so both null cases become an empty string.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return SystemUtils.checkApkExist(context, packageName);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 requests no extra sections; a null result makes the callers fall back to 0 or
            // an empty string.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
}
