/*
 * Stores an app font scale in SpUtils, defaulting to 1.0 when none is stored, and applies it to a
 * Resources object on request. setFontScale alone changes nothing on screen until setScaleFont is
 * called.
 */
package com.pelmevex.app204634.util;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtilsConfig;

/**
 * 应用内字体缩放，倍数保存在SpUtilsConfig.currentFontSize下
 */
public class FontUtils {

    public static void setFontScale(float fontScale) {
        SpUtils.getInstance().putFloat(SpUtilsConfig.currentFontSize, fontScale);
    }

    public static float getFontScale() {
        return SpUtils.getInstance().getFloat(SpUtilsConfig.currentFontSize, 1.0f);
    }

    /**
     * 把保存的倍数应用到resources上
     */
    public static void setScaleFont(Resources resources) {
        float fontScale = getFontScale();
        Configuration configuration = resources.getConfiguration();
        // The configuration is rewritten only when the stored scale differs from the current one.
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }
}
