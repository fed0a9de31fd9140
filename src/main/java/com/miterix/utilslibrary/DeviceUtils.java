/*
 * Provides dp, px and sp conversions, screen dimensions and manufacturer and OS strings. The
 * getScreen* methods forward to screenWidth and screenHeight, and every conversion rounds by
 * adding 0.5 and then truncating, the same way DensityUtil does.
 */
package com.miterix.utilslibrary;

import android.content.Context;
import android.os.Build;

/**
 * 类名称: DeviceUtils
 * 功能备注:屏幕尺寸、单位换算和设备信息
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font scale: at density 2 with font scale 1.15
        // (scaledDensity 2.3), 14sp gives 32.2 + 0.5 = 32.7, truncated to 32.
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int screenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return screenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return screenHeight(context);
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsName() {
        return "Android " + Build.VERSION.RELEASE;
    }

    public static String getPlatform() {
        // Returns a fixed lowercase tag, unlike getOsName, which joins "Android" with the release
        // string.
        return "android";
    }
}
