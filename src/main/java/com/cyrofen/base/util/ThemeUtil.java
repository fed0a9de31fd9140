/*
 * Gives two separate views of dark mode: the mode AppCompat was told to use, and what the app's
 * current configuration actually shows.
 */
package com.cyrofen.base.util;

import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;

import com.miterix.utilslibrary.ApplicationUtils;

/**
 * 类名称: ThemeUtil
 * 功能备注:深色模式
 */
public class ThemeUtil {

    private ThemeUtil() {
    }

    /**
     * AppCompatDelegate的夜间模式：-1跟随系统，1浅色，2深色
     */
    public static int getCurrentMode() {
        return AppCompatDelegate.getDefaultNightMode();
    }

    /**
     * 当前是否以深色显示
     */
    public static boolean isDark() {
        int uiMode = ApplicationUtils.getApp().getResources().getConfiguration().uiMode;
        // Under follow-system, only this check tells whether the screen is dark.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
