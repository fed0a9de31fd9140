package com.miterix.qfwebview.callback;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;

/**
 * 系统Webview 回调事件
 */
public abstract class WebviewCallBack {
    /**
     * Every hook but onJsAlert defaults to a no-op, so subclasses override only what they need.
     */
    public void onPageFinished(String url) {
    }

    public void onPageStarted(String url, Bitmap favicon) {
    }

    /**
     * The empty default neither proceeds nor cancels through the handler; an override handling SSL
     * errors must call one.
     */
    public void onReceivedSslError(SslErrorHandler handler, SslError error) {
    }

    public void onLoadResource(String url) {
    }

    public void onReceivedTitle(String title) {
    }

    public void onProgressChanged(int newProgress) {
    }

    public void onHideCustomView() {
    }

    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
    }

    public void onPermissionRequest(PermissionRequest request) {
    }

    public void onPermissionRequestCanceled(PermissionRequest request) {
    }

    public void onConsoleMessage(ConsoleMessage consoleMessage) {
    }

    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
    }

    /**
     * The default confirms the alert so the page's script goes on; an override showing the alert
     * must confirm or cancel result itself.
     */
    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }
}
