/*
 * Mirrors ShouldInterceptRequestInterface for the com.tencent.smtt WebView, whose WebView, request
 * and response types come from that SDK rather than android.webkit.
 */
package com.miterix.qfwebview.callbackx5;

import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;

/**
 * WebView shouldInterceptRequest接口回调
 */
public interface ShouldInterceptRequestInterfaceX5 {

    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest resourceRequest);

}
