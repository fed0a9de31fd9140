/*
 * Extends the platform WebView to satisfy IWebView, applying every setting and hook from a
 * WebviewBuilder in one call. setWebviewBuilderWithBuild must run first. It stores the builder,
 * configures WebSettings, registers JavaScript interfaces and the download listener, and installs
 * a WebViewClient and a WebChromeClient that forward each event to the builder's hooks. loadUrl
 * and onScrollChanged read the same stored builder and add nothing while it is still null. The X5
 * accessors return null because this instance is always the platform view.
 */
package com.miterix.qfwebview.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.JSBean;
import com.miterix.qfwebview.WebviewBuilder;

import java.util.Map;

/**
 * 系统WebView实现的IWebView
 */
public class CustomWebview extends WebView implements IWebView {

    /**
     * Set only by setWebviewBuilderWithBuild and null before that; the load and scroll overrides
     * check for null, while the installed clients exist only after it is set.
     */
    private WebviewBuilder builder;
    /**
     * Saved on entering full screen and restored on leaving it; the initial unspecified value is
     * what a hide without a prior show restores.
     */
    private int orientationBeforeFullScreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public CustomWebview(Context context) {
        super(context);
    }

    public CustomWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return this;
    }

    @Override
    public com.tencent.smtt.sdk.WebView getX5WebView() {
        return null;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder webviewBuilder) {
        // Stored before anything else because every client installed below fetches its hook from
        // the builder when the event arrives, rather than keeping a copy.
        builder = webviewBuilder;
        setTag(builder.getTag());
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(builder.isJavaScriptEnabled());
        settings.setDomStorageEnabled(builder.isDomStorageEnabled());
        settings.setAllowFileAccess(builder.isAllowFileAccess());
        settings.setLoadsImagesAutomatically(builder.isLoadImages());
        settings.setCacheMode(builder.getCacheMode());
        // Fixed here rather than taken from the builder, so every build gets the same
        // mixed-content policy.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // A null user agent keeps the WebView's default string instead of clearing it.
        if (builder.getUserAgent() != null) {
            settings.setUserAgentString(builder.getUserAgent());
        }
        // This call is static, so the builder's debug flag takes effect for every WebView in the
        // process, not just this one.
        WebView.setWebContentsDebuggingEnabled(builder.isDebug());
        setLayerType(builder.isHardwareAccelerated() ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
        // Each JSBean is exposed to page JavaScript under its object name; getJsInterfaces must
        // not return null, because the loop iterates it directly.
        for (JSBean bean : builder.getJsInterfaces()) {
            addJavascriptInterface(bean.getMapClazz(), bean.getObjName());
        }
        if (builder.getDownloadListener() != null) {
            // The lambda reads the listener from the builder again each time a download starts.
            setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                    builder.getDownloadListener().onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The builder's URL client gets the first say, and only a true result stops the
                // load; otherwise jumpOut decides, and false lets the WebView load the URL itself.
                if (builder.getUrlLoadingClient() != null && builder.getUrlLoadingClient().shouldOverrideUrlLoading(view, request)) {
                    return true;
                }
                return builder.jumpOut(getContext(), request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (builder.getUrlLoadingClient() != null && builder.getUrlLoadingClient().shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return builder.jumpOut(getContext(), url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // When an intercept client is set, its response is returned as is, without
                // consulting super; returning null lets the WebView load the resource normally.
                if (builder.getInterceptClient() != null) {
                    return builder.getInterceptClient().shouldInterceptRequest(view, request);
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // super runs first, then the page callback is notified.
                super.onPageStarted(view, url, favicon);
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onPageFinished(url);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onLoadResource(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // With a callback set, the SSL decision rests entirely with it; with none, the
                // error is cancelled, so the page does not load.
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onReceivedSslError(handler, error);
                } else {
                    handler.cancel();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onReceivedTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onProgressChanged(newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                // Only an Activity context can change orientation. For example, a portrait screen
                // is saved here, the builder's screen mode is applied, and portrait is restored on
                // hide.
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    orientationBeforeFullScreen = activity.getRequestedOrientation();
                    activity.setRequestedOrientation(builder.getScreenMode());
                }
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                // Restores the orientation saved on show; nothing is restored for a non-Activity
                // context.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setRequestedOrientation(orientationBeforeFullScreen);
                }
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onHideCustomView();
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // With no callback every permission request is denied; with one, the callback
                // alone must answer it.
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onPermissionRequest(request);
                } else {
                    request.deny();
                }
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onPermissionRequestCanceled(request);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // The message is forwarded, but the return value still comes from super, so
                // default console handling is unchanged.
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onConsoleMessage(consoleMessage);
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // With no callback the geolocation callback is never invoked.
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onGeolocationPermissionsShowPrompt(origin, callback);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Returning true marks the alert as handled, so the WebView shows no dialog of its
                // own; without a callback the default dialog is used.
                if (builder.getChromeClient() != null) {
                    builder.getChromeClient().onJsAlert(url, message, result);
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The chooser's boolean is returned directly; true means it will deliver the
                // chosen files through filePathCallback.
                if (builder.getFileChooser() != null) {
                    return builder.getFileChooser().onShowFileChooser(filePathCallback, fileChooserParams);
                }
                return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }
        });
    }

    /**
     * 有设置请求头时一并带上
     */
    @Override
    public void loadUrl(String url) {
        // Cookies are synced before the request starts so that it carries them.
        if (builder != null && builder.getCookieHelper() != null) {
            builder.getCookieHelper().syncCookie(getContext(), url);
        }
        // Builder headers are attached whenever they are non-empty, so getHeaders must not return
        // null once a builder is set.
        if (builder != null && !builder.getHeaders().isEmpty()) {
            super.loadUrl(url, builder.getHeaders());
        } else {
            super.loadUrl(url);
        }
    }

    @Override
    public void loadUrl(String url, Map<String, String> additionalHttpHeaders) {
        if (builder != null && builder.getCookieHelper() != null) {
            builder.getCookieHelper().syncCookie(getContext(), url);
        }
        // Only the explicit headers are sent; the builder's headers are not merged in.
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Adapts IWebView's spelling to the platform's loadDataWithBaseURL.
        loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public String getUrl2() {
        return getUrl();
    }

    @Override
    public String getTitle2() {
        return getTitle();
    }

    @Override
    public int getScrollY2() {
        // Returns the vertical scroll offset of the view itself.
        return getScrollY();
    }

    @Override
    public String getUserAgentString() {
        return getSettings().getUserAgentString();
    }

    @Override
    public void setUserAgentString(String userAgent) {
        getSettings().setUserAgentString(userAgent);
    }

    @Override
    public void setAcceptThirdPartyCookies(boolean accept) {
        // Sets third-party cookie acceptance through the global CookieManager, but only for this
        // view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public HitTestResult getHitTestResult2() {
        return getHitTestResult();
    }

    @Override
    public com.tencent.smtt.sdk.WebView.HitTestResult getHitTestResult2X5() {
        // Always null, since this view never produces an X5 hit test.
        return null;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Every scroll change is forwarded after super has processed it; none is forwarded before
        // a builder is set.
        if (builder != null && builder.getScrollListener() != null) {
            builder.getScrollListener().onScrollChanged(l, t, oldl, oldt);
        }
    }
}
