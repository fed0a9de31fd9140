package com.miterix.qfwebview.callbackx5;

import android.graphics.Bitmap;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;

/**
 * Webview 回调事件
 */
public abstract class WebviewCallBackX5 {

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

    /**
     * An override showing a custom view must later release it through customViewCallback.
     */
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
    }

    /**
     * The empty default neither grants nor denies the request; an override should answer it.
     */
    public void onPermissionRequest(PermissionRequest request) {
    }

    public void onPermissionRequestCanceled(PermissionRequest request) {
    }

    public void onConsoleMessage(ConsoleMessage consoleMessage) {
    }

    /**
     * An override should answer through callback so the origin gets a decision.
     */
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
    }

    /**
     * The default confirms the alert so the page's script goes on; an override showing the alert
     * must confirm or cancel result itself.
     */
    public void onJsAlert(String url, String message, JsResult result) {
        result.confirm();
    }
}
