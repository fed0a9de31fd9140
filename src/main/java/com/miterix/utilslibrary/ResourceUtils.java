/*
 * Reads string, boolean, string-array and dimension resources from the application returned by
 * ApplicationUtils.getApp(). Except for getStringRaw, each method catches any exception, prints it
 * and returns a fallback of false, "", an empty array or 0, so a missing id looks like a real
 * empty value.
 */
package com.miterix.utilslibrary;

import android.content.res.Resources;

/**
 * 类名称: ResourceUtils
 * 功能备注:获取资源文件里面文件
 */
public class ResourceUtils {

    /**
     * 获取布尔值
     */
    public static boolean getBooleanFromConfig(int rId) {
        try {
            // Boolean.valueOf is true only for "true" in any letter case, so "1" or "yes" give
            // false.
            return Boolean.valueOf(ApplicationUtils.getApp().getResources().getString(rId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取字符串值
     */
    public static String getStringFromConfig(int rId) {
        try {
            return ApplicationUtils.getApp().getResources().getString(rId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取字符串数组
     */
    public static String[] getStringArrayFromConfig(int rId) {
        try {
            return ApplicationUtils.getApp().getResources().getStringArray(rId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new String[0];
    }

    /**
     * 获取尺寸
     */
    public static float getDimensionFromConfig(int rId) {
        try {
            // getDimension returns the value in pixels after applying display density, as a float.
            return ApplicationUtils.getApp().getResources().getDimension(rId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getString(int rId) {
        return getStringFromConfig(rId);
    }

    /**
     * 原样取字符串，不吞异常
     */
    public static String getStringRaw(int rId) {
        return ApplicationUtils.getApp().getResources().getString(rId);
    }

    /**
     * bool资源直接取值，字符串资源按"true"解析
     */
    public static boolean getBoolean(int rId) {
        try {
            Resources resources = ApplicationUtils.getApp().getResources();
            // A resource of type bool is read directly. For any other type, or if the lookup
            // throws, the string form is parsed instead.
            if ("bool".equals(resources.getResourceTypeName(rId))) {
                return resources.getBoolean(rId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getBooleanFromConfig(rId);
    }

    public static boolean getStringAsBoolean(int rId) {
        return getBooleanFromConfig(rId);
    }
}
