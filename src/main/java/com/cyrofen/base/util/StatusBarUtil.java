/*
 * Only forwards to StatusBarUtils.getStatusBarHeight, so both return the same pixel height, or 0.
 */
package com.cyrofen.base.util;

import android.content.Context;

/**
 * 类名称: StatusBarUtil
 * 功能备注:状态栏高度
 */
public class StatusBarUtil {

    private StatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        return StatusBarUtils.getStatusBarHeight(context);
    }
}
