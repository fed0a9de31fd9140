/*
 * Takes a packed ARGB color, not a resource id.
 */
package com.cyrofen.base.util;

import android.widget.TextView;

/**
 * 文本中链接的颜色
 */
public class TextLinkUtil {

    public static void setLinkColor(TextView textView, int color) {
        textView.setLinkTextColor(color);
    }
}
