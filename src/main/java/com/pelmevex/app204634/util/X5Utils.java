/*
 * Decides whether a WebView should use the X5 engine.
 */
package com.pelmevex.app204634.util;

import com.miterix.qfwebview.IWebView;

public class X5Utils {

    public static boolean canUseX5(IWebView webView) {
        // The null check comes first and short-circuits, so getX5WebView is never called on a null
        // view. All three conditions must hold.
        return null != webView && BaseSettingUtils.getInstance().getUse_x5_core() && webView.getX5WebView() != null;
    }

}
