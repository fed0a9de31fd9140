/*
 * Holds a single IWebView fixed at construction; all three getters return that same instance and
 * differ only in name.
 */
package com.miterix.qfwebview;

/**
 * 持有页面使用的WebView(系统或X5)
 */
public class WebviewStrategy {

    private final IWebView webview;

    public WebviewStrategy(IWebView webview) {
        this.webview = webview;
    }

    public IWebView getWebview() {
        return webview;
    }

    public IWebView getWebView() {
        return webview;
    }

    public IWebView getIWebview() {
        return webview;
    }
}
