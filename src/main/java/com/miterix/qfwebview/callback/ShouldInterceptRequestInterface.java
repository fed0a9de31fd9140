/*
 * Hook for system WebView resource requests, with one overload per form, a URL string or a
 * WebResourceRequest; each returns a WebResourceResponse.
 */
package com.miterix.qfwebview.callback;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * WebView shouldInterceptRequest接口回调
 */
public interface ShouldInterceptRequestInterface {

    WebResourceResponse shouldInterceptRequest(WebView view, String url);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest resourceRequest);

}
