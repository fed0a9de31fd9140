/*
 * Converts between dp and pixels using the current display density, and reads screen size, the
 * tablet size class, build strings and the app's version code. The dip2px, dpToPx and two-argument
 * px2dp variants all route into dp2px or the three-argument px2dp, so rounding lives in those two
 * places. Every value is read fresh on each call; nothing is cached.
 */
package com.miterix.utilslibrary;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 类名称: DensityUtil
 * 功能备注:dp、px换算和屏幕尺寸
 */
public class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds half up for positive values: at density 2.75, 10dp
        // gives 27.5 + 0.5 = 28. For negatives the cast truncates toward zero, so -10dp gives -27.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        return px2dp(context, pxValue, context.getResources().getDisplayMetrics().density);
    }

    /**
     * 按给定的density换算
     */
    public static int px2dp(Context context, float pxValue, float density) {
        // A density of 0 makes the quotient infinite, and the cast then yields Integer.MAX_VALUE.
        return (int) (pxValue / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(WindowManager windowManager) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics covers the whole display including system bars, so this can exceed the
        // height from the resources' DisplayMetrics.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getLocationY(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[1];
    }

    public static boolean isTablet(Context context) {
        // The mask keeps only the screen size class, so both LARGE and XLARGE count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getPhoneModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean is64Bit() {
        return Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }

    public static int getVersionCode() {
        Context context = ApplicationUtils.getApp();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Reads the int versionCode field; any failure in the package lookup prints the trace
            // and falls through to 0.
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
