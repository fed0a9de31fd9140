/*
 * Mirrors ShouldOverrideUrlLoadingInterface with com.tencent.smtt WebView and request types, again
 * offering request-object and URL-string overloads that return a boolean.
 */
package com.miterix.qfwebview.callbackx5;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;

/**
 * WebView shouldOverrideUrlLoading接口回调
 */
public interface ShouldOverrideUrlLoadingInterfaceX5 {

    boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest);

    boolean shouldOverrideUrlLoading(WebView browserView, String url);
}
