/*
 * Collects WebView settings and callbacks in one chained object, which an IWebView applies in
 * setWebviewBuilderWithBuild. Every setter returns this, and nothing takes effect until that call.
 * Platform callbacks and their X5 counterparts are held side by side, so a caller sets the variant
 * matching the engine in use, or both. Apart from storing values, the only behaviour is jumpOut,
 * which sends URLs with non-web schemes to the system.
 */
package com.miterix.qfwebview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.webkit.WebSettings;

import com.miterix.qfwebview.callback.OnShowFileChooser;
import com.miterix.qfwebview.callback.ShouldInterceptRequestInterface;
import com.miterix.qfwebview.callback.ShouldOverrideUrlLoadingInterface;
import com.miterix.qfwebview.callback.WebviewCallBack;
import com.miterix.qfwebview.callbackx5.OnShowFileChooserX5;
import com.miterix.qfwebview.callbackx5.ShouldInterceptRequestInterfaceX5;
import com.miterix.qfwebview.callbackx5.ShouldOverrideUrlLoadingInterfaceX5;
import com.miterix.qfwebview.callbackx5.WebviewCallBackX5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebView的设置和回调，交给IWebView.setWebviewBuilderWithBuild生效
 */
public class WebviewBuilder {

    /**
     * Fields without an initializer start false or null.
     */
    private boolean debug;
    private String userAgent;
    private String tag;
    /**
     * These initial values are what the WebView gets when a setter is never called: default
     * caching, with JavaScript, DOM storage, images and hardware acceleration on, and file access
     * off.
     */
    private int cacheMode = WebSettings.LOAD_DEFAULT;
    private boolean javaScriptEnabled = true;
    private boolean domStorageEnabled = true;
    private boolean allowFileAccess;
    private boolean loadImages = true;
    private boolean hardwareAccelerated = true;
    /**
     * Unspecified leaves orientation to the system unless setScreenMode is called.
     */
    private int screenMode = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private boolean supportJump;
    private boolean overseaSite;
    private boolean videoAdapt;
    private boolean x5InitState;
    private CookieHelper cookieHelper;
    /**
     * Final and owned by the builder. setHeaders copies entries into it, and getHeaders returns
     * this same map, so changes made through it alter what is applied.
     */
    private final Map<String, String> headers = new HashMap<>();
    /**
     * addJavascriptInterface appends to it in call order; entries are never removed or
     * deduplicated.
     */
    private final List<JSBean> jsInterfaces = new ArrayList<>();
    private OnScrollChangedCallBack scrollListener;
    private OnDownloadStart downloadListener;
    private WebviewCallBack chromeClient;
    private OnShowFileChooser fileChooser;
    private ShouldInterceptRequestInterface interceptClient;
    private ShouldOverrideUrlLoadingInterface urlLoadingClient;
    private WebviewCallBackX5 x5ChromeClient;
    private OnShowFileChooserX5 x5FileChooser;
    private ShouldInterceptRequestInterfaceX5 x5InterceptClient;
    private ShouldOverrideUrlLoadingInterfaceX5 x5UrlLoadingClient;

    /**
     * 打开后可用chrome调试页面
     */
    public WebviewBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public WebviewBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    public WebviewBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    /**
     * WebSettings.LOAD_DEFAULT、LOAD_NO_CACHE等
     */
    public WebviewBuilder setCacheMode(int cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public WebviewBuilder setJavaScriptEnabled(boolean enabled) {
        this.javaScriptEnabled = enabled;
        return this;
    }

    public WebviewBuilder setDomStorageEnabled(boolean enabled) {
        this.domStorageEnabled = enabled;
        return this;
    }

    public WebviewBuilder setAllowFileAccess(boolean allow) {
        this.allowFileAccess = allow;
        return this;
    }

    public WebviewBuilder setLoadImages(boolean loadImages) {
        this.loadImages = loadImages;
        return this;
    }

    public WebviewBuilder setHardwareAccelerated(boolean hardwareAccelerated) {
        this.hardwareAccelerated = hardwareAccelerated;
        return this;
    }

    /**
     * loadUrl(String)时一并带上的请求头
     */
    public WebviewBuilder setHeaders(Map<String, String> headers) {
        // Replaces rather than merges: earlier headers are dropped, and passing null leaves the
        // map empty. Because entries are copied, later changes to the caller's map have no effect.
        this.headers.clear();
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public WebviewBuilder addJavascriptInterface(Object object, String name) {
        // Calling twice with the same name adds two entries; which one takes effect depends on the
        // code that applies the list.
        JSBean bean = new JSBean();
        bean.setMapClazz(object);
        bean.setObjName(name);
        jsInterfaces.add(bean);
        return this;
    }

    public WebviewBuilder setOnScrollChangedListener(OnScrollChangedCallBack listener) {
        this.scrollListener = listener;
        return this;
    }

    public WebviewBuilder setDownloadListener(OnDownloadStart listener) {
        this.downloadListener = listener;
        return this;
    }

    /**
     * Each callback setter keeps one object; a second call replaces the first and null clears it.
     */
    public WebviewBuilder setChromeClient(WebviewCallBack callBack) {
        this.chromeClient = callBack;
        return this;
    }

    public WebviewBuilder setFileChooser(OnShowFileChooser fileChooser) {
        this.fileChooser = fileChooser;
        return this;
    }

    public WebviewBuilder setInterceptClient(ShouldInterceptRequestInterface client) {
        this.interceptClient = client;
        return this;
    }

    public WebviewBuilder setUrlLoadingClient(ShouldOverrideUrlLoadingInterface client) {
        this.urlLoadingClient = client;
        return this;
    }

    /**
     * The X5 setters fill separate fields and leave the platform callbacks above untouched.
     */
    public WebviewBuilder setX5ChromeClient(WebviewCallBackX5 callBack) {
        this.x5ChromeClient = callBack;
        return this;
    }

    public WebviewBuilder setX5FileChooser(OnShowFileChooserX5 fileChooser) {
        this.x5FileChooser = fileChooser;
        return this;
    }

    public WebviewBuilder setX5InterceptClient(ShouldInterceptRequestInterfaceX5 client) {
        this.x5InterceptClient = client;
        return this;
    }

    public WebviewBuilder setX5UrlLoadingClient(ShouldOverrideUrlLoadingInterfaceX5 client) {
        this.x5UrlLoadingClient = client;
        return this;
    }

    /**
     * 全屏播放视频时页面的方向(ActivityInfo.SCREEN_ORIENTATION_*)
     */
    public WebviewBuilder setScreenMode(int screenMode) {
        this.screenMode = screenMode;
        return this;
    }

    /**
     * 非http(s)链接交给系统打开对应的应用
     */
    public WebviewBuilder setSupportJump(boolean supportJump) {
        this.supportJump = supportJump;
        return this;
    }

    /**
     * 海外站点：X5内核下载不到，页面用系统内核
     */
    public WebviewBuilder setOverseaSite(boolean overseaSite) {
        this.overseaSite = overseaSite;
        return this;
    }

    /**
     * X5页面里的视频全屏、小窗由内核按页面适配
     */
    public WebviewBuilder setVideoAdapt(boolean videoAdapt) {
        this.videoAdapt = videoAdapt;
        return this;
    }

    /**
     * X5内核是否已初始化完成
     */
    public WebviewBuilder setX5InitState(boolean x5InitState) {
        this.x5InitState = x5InitState;
        return this;
    }

    /**
     * 加载页面前同步登录cookie
     */
    public WebviewBuilder setCookieHelper(CookieHelper cookieHelper) {
        this.cookieHelper = cookieHelper;
        return this;
    }

    public boolean isVideoAdapt() {
        return videoAdapt;
    }

    public CookieHelper getCookieHelper() {
        return cookieHelper;
    }

    public int getScreenMode() {
        return screenMode;
    }

    public boolean isOverseaSite() {
        return overseaSite;
    }

    /**
     * supportJump时，把非网页链接(weixin://、tel:等)交给系统，返回是否已处理
     */
    public boolean jumpOut(Context context, String url) {
        // Off unless setSupportJump(true), and a null URL is never handled.
        if (!supportJump || url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // A string with no scheme, such as a relative path, and the web and inline schemes listed
        // all stay in the WebView. The match ignores case, so "HTTPS" stays; "tel:123" has the
        // scheme "tel" and is sent out.
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                || scheme.equalsIgnoreCase("file") || scheme.equalsIgnoreCase("about")
                || scheme.equalsIgnoreCase("javascript") || scheme.equalsIgnoreCase("data")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returns true even when no app was found, so a caller that trusts the result will not
        // load the URL itself in either case.
        return true;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getTag() {
        return tag;
    }

    public int getCacheMode() {
        return cacheMode;
    }

    public boolean isJavaScriptEnabled() {
        return javaScriptEnabled;
    }

    public boolean isDomStorageEnabled() {
        return domStorageEnabled;
    }

    public boolean isAllowFileAccess() {
        return allowFileAccess;
    }

    public boolean isLoadImages() {
        return loadImages;
    }

    public boolean isHardwareAccelerated() {
        return hardwareAccelerated;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Returns the live list, not a copy; entries added to it are applied like those from
     * addJavascriptInterface.
     */
    public List<JSBean> getJsInterfaces() {
        return jsInterfaces;
    }

    public OnScrollChangedCallBack getScrollListener() {
        return scrollListener;
    }

    public OnDownloadStart getDownloadListener() {
        return downloadListener;
    }

    public WebviewCallBack getChromeClient() {
        return chromeClient;
    }

    public OnShowFileChooser getFileChooser() {
        return fileChooser;
    }

    public ShouldInterceptRequestInterface getInterceptClient() {
        return interceptClient;
    }

    public ShouldOverrideUrlLoadingInterface getUrlLoadingClient() {
        return urlLoadingClient;
    }

    public WebviewCallBackX5 getX5ChromeClient() {
        return x5ChromeClient;
    }

    public OnShowFileChooserX5 getX5FileChooser() {
        return x5FileChooser;
    }

    public ShouldInterceptRequestInterfaceX5 getX5InterceptClient() {
        return x5InterceptClient;
    }

    public ShouldOverrideUrlLoadingInterfaceX5 getX5UrlLoadingClient() {
        return x5UrlLoadingClient;
    }
}
