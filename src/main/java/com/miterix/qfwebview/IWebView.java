/*
 * Lets callers drive either a platform WebView or an X5 WebView through one type. Loading,
 * navigation, user agent and cookie methods act on whichever engine backs it. getWebView,
 * getX5WebView and the two hit-test methods expose engine-specific objects.
 */
package com.miterix.qfwebview;

import android.view.View;

import java.util.Map;

/**
 * 系统WebView和X5 WebView的统一接口；getWebView()、getX5WebView()中只有一个不为null
 */
public interface IWebView {

    View getIView();

    android.webkit.WebView getWebView();

    com.tencent.smtt.sdk.WebView getX5WebView();

    /**
     * 按builder设置WebView：设置项、js接口、各回调
     */
    void setWebviewBuilderWithBuild(WebviewBuilder builder);

    String getUrl2();

    String getTitle2();

    int getScrollY2();

    void loadUrl(String url);

    void loadUrl(String url, Map<String, String> additionalHttpHeaders);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    boolean canGoBack();

    void goBack();

    void reload();

    void destroy();

    String getUserAgentString();

    void setUserAgentString(String userAgent);

    void setAcceptThirdPartyCookies(boolean accept);

    android.webkit.WebView.HitTestResult getHitTestResult2();

    /**
     * Call the hit-test getter that matches whichever of getWebView or getX5WebView is non-null.
     */
    com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5();
}
