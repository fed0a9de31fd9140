/*
 * Two names for one call: both tint a drawable with a colour int through TintUtil.getTintDrawable
 * and return its result.
 */
package com.cyrofen.base.util;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

import com.miterix.utilslibrary.image.TintUtil;

/**
 * 类名称: DrawableTintUtil
 * 功能备注:给图标着色
 */
public class DrawableTintUtil {

    private DrawableTintUtil() {
    }

    public static Drawable tint(Drawable drawable, @ColorInt int color) {
        return TintUtil.getTintDrawable(drawable, color);
    }

    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        return TintUtil.getTintDrawable(drawable, color);
    }
}
