/*
 * Applies the same two settings to a system WebView or an X5 WebView, and skips null views.
 */
package com.cyrofen.base.util;

import android.view.View;

/**
 * Settings every H5 page view gets before its builder: the text size the user chose and a
 * hardware layer.
 */
public class WebViewSettingUtil {

    public static void initWebView(android.webkit.WebView webView) {
        if (webView == null) {
            return;
        }
        // The scale becomes a percent that is cut, not rounded: 1.5 gives 150 and 1.0 gives 100.
        webView.getSettings().setTextZoom((int) (WebNavigator.getFontScale() * 100));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public static void initX5WebView(com.tencent.smtt.sdk.WebView webView) {
        if (webView == null) {
            return;
        }
        webView.getSettings().setTextZoom((int) (WebNavigator.getFontScale() * 100));
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }
}
