/*
 * Refers to StaticUtil's array object itself, read once at class initialisation; writes to its
 * elements are seen through both names.
 */
package com.cyrofen.base.util;

import android.graphics.drawable.Drawable;

import com.pelmevex.app204634.util.StaticUtil;

/**
 * 类名称: PlaceholderDrawables
 * 功能备注:图片占位色
 */
public class PlaceholderDrawables {

    public static final Drawable[] drawables = StaticUtil.placeholderDrawables;

    private PlaceholderDrawables() {
    }
}
