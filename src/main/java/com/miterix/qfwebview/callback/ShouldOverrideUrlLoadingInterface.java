/*
 * Hook for system WebView navigation, with request-object and URL-string overloads, each returning
 * a boolean decision.
 */
package com.miterix.qfwebview.callback;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;

/**
 * WebView shouldOverrideUrlLoading接口回调
 */
public interface ShouldOverrideUrlLoadingInterface {

    boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request);

    boolean shouldOverrideUrlLoading(WebView browserView, String url);
}
