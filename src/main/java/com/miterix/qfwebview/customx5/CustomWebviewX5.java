/*
 * Extends the X5 WebView to satisfy IWebView, mirroring the system variant but with X5 types and
 * X5-specific hooks from WebviewBuilder. setWebviewBuilderWithBuild must run first. It stores the
 * builder, may force the SDK to the system core and send video parameters, applies WebSettings,
 * JavaScript interfaces and the download listener, and installs clients that forward each event to
 * the builder's X5 hooks. loadUrl and onScrollChanged read the same stored builder and add nothing
 * while it is null. The platform accessors return null because this instance is always the X5
 * view.
 */
package com.miterix.qfwebview.customx5;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.miterix.qfwebview.IWebView;
import com.miterix.qfwebview.JSBean;
import com.miterix.qfwebview.WebviewBuilder;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.Map;

/**
 * X5 WebView实现的IWebView
 */
public class CustomWebviewX5 extends WebView implements IWebView {

    /**
     * Null until setWebviewBuilderWithBuild runs; the load and scroll overrides check for that,
     * while the clients are created after it is set.
     */
    private WebviewBuilder builder;
    /**
     * Saved on entering full screen and restored on leaving it; a hide without a prior show
     * restores unspecified.
     */
    private int orientationBeforeFullScreen = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public CustomWebviewX5(Context context) {
        super(context);
    }

    public CustomWebviewX5(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getIView() {
        return this;
    }

    @Override
    public android.webkit.WebView getWebView() {
        return null;
    }

    @Override
    public WebView getX5WebView() {
        return this;
    }

    @Override
    public void setWebviewBuilderWithBuild(WebviewBuilder webviewBuilder) {
        // Stored first because every client below fetches its X5 hook from the builder when the
        // event arrives.
        builder = webviewBuilder;
        setTag(builder.getTag());
        if (builder.isOverseaSite()) {
            // 海外下载不到X5内核，之后创建的页面都用系统内核
            QbSdk.forceSysWebView();
        }
        // Skipped when getX5WebViewExtension returns null. Otherwise the bundle keys and values
        // are handed unchanged to the extension's setVideoParams.
        if (builder.isVideoAdapt() && getX5WebViewExtension() != null) {
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 2);
            getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
        // Unlike the system variant, no mixed-content mode, debugging flag or layer type is set
        // here.
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(builder.isJavaScriptEnabled());
        settings.setDomStorageEnabled(builder.isDomStorageEnabled());
        settings.setAllowFileAccess(builder.isAllowFileAccess());
        settings.setLoadsImagesAutomatically(builder.isLoadImages());
        settings.setCacheMode(builder.getCacheMode());
        // A null user agent keeps the default string.
        if (builder.getUserAgent() != null) {
            settings.setUserAgentString(builder.getUserAgent());
        }
        // Each JSBean is exposed to page JavaScript under its object name; the list must not be
        // null.
        for (JSBean bean : builder.getJsInterfaces()) {
            addJavascriptInterface(bean.getMapClazz(), bean.getObjName());
        }
        if (builder.getDownloadListener() != null) {
            // The listener is read from the builder again for each download.
            setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                    builder.getDownloadListener().onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength));
        }
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The builder's X5 URL client goes first, and only true stops the load; otherwise
                // jumpOut decides, and false lets the view load the URL.
                if (builder.getX5UrlLoadingClient() != null && builder.getX5UrlLoadingClient().shouldOverrideUrlLoading(view, request)) {
                    return true;
                }
                return builder.jumpOut(getContext(), request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The String overload follows the same order, so both entry points route URLs
                // alike.
                if (builder.getX5UrlLoadingClient() != null && builder.getX5UrlLoadingClient().shouldOverrideUrlLoading(view, url)) {
                    return true;
                }
                return builder.jumpOut(getContext(), url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // An intercept client's response is returned as is, without consulting super; null
                // lets the view load the resource itself.
                if (builder.getX5InterceptClient() != null) {
                    return builder.getX5InterceptClient().shouldInterceptRequest(view, request);
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // super runs before the page callback, as in the other page events.
                super.onPageStarted(view, url, favicon);
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onPageStarted(url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onPageFinished(url);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onLoadResource(url);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // With a callback set it owns the SSL decision; with none the error is cancelled
                // and the page does not load.
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onReceivedSslError(handler, error);
                } else {
                    handler.cancel();
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onReceivedTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onProgressChanged(newProgress);
                }
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                // Only an Activity context changes orientation. For example, portrait is saved,
                // the builder's screen mode is requested, and portrait is restored when the custom
                // view hides.
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    orientationBeforeFullScreen = activity.getRequestedOrientation();
                    activity.setRequestedOrientation(builder.getScreenMode());
                }
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onShowCustomView(view, callback);
                }
            }

            @Override
            public void onHideCustomView() {
                // Restores the orientation saved on show; a non-Activity context changes nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).setRequestedOrientation(orientationBeforeFullScreen);
                }
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onHideCustomView();
                }
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Unlike the system variant, no request is denied when the callback is absent, so
                // it stays unanswered.
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onPermissionRequest(request);
                }
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                // Cancellations are only forwarded and need no answer.
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onPermissionRequestCanceled(request);
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // The message is forwarded, but super still supplies the return value.
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onConsoleMessage(consoleMessage);
                }
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // With no callback the geolocation callback is never invoked.
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onGeolocationPermissionsShowPrompt(origin, callback);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // A set callback makes the alert count as handled, so X5 shows no dialog;
                // otherwise the default dialog appears.
                if (builder.getX5ChromeClient() != null) {
                    builder.getX5ChromeClient().onJsAlert(url, message, result);
                    return true;
                }
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // The chooser's boolean is returned directly; true means it will answer through
                // filePathCallback.
                if (builder.getX5FileChooser() != null) {
                    return builder.getX5FileChooser().onShowFileChooser(filePathCallback, fileChooserParams);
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
        // Cookies are synced before loading so that the request carries them.
        if (builder != null && builder.getCookieHelper() != null) {
            builder.getCookieHelper().syncCookie(getContext(), url);
        }
        // Builder headers are sent whenever they are non-empty, so getHeaders must not be null
        // once a builder is set.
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
        // Only the explicit headers are sent, with no merge of the builder's headers.
        super.loadUrl(url, additionalHttpHeaders);
    }

    @Override
    public void loadDataWithBaseUrl(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Adapts IWebView's spelling to loadDataWithBaseURL.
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
        // Uses getWebScrollY rather than getScrollY, so the value comes from the X5 web content's
        // own scroll position.
        return getWebScrollY();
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
        // Goes through the X5 CookieManager singleton, but applies only to this view.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, accept);
    }

    @Override
    public android.webkit.WebView.HitTestResult getHitTestResult2() {
        // Always null, since this view never produces a platform hit test.
        return null;
    }

    @Override
    public HitTestResult getHitTestResult2X5() {
        return getHitTestResult();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Scroll changes are forwarded after super, and only once a builder with a scroll listener
        // is set.
        if (builder != null && builder.getScrollListener() != null) {
            builder.getScrollListener().onScrollChanged(l, t, oldl, oldt);
        }
    }
}
