/*
 * isInWhiteList gates cookie writing. syncBBSCookie writes both tokens as cookies scoped to the
 * page's host into the system store and the Tencent smtt store, then flushes both. Allowed domains
 * are re-read from the app settings on every check, so a settings change applies to the next call.
 * Failures from either cookie store are caught and logged, not thrown.
 */
package com.pelmevex.app204634.js.system;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;

import com.pelmevex.app204634.base.retrofit.HostManager;
import com.pelmevex.app204634.entity.home.BaseSettingDataEntity;
import com.miterix.qfwebview.custom.CustomWebview;
import com.miterix.utilslibrary.LogUtils;

import java.util.ArrayList;
import java.util.List;

import app.setting.AppSettings;

/**
 * Login cookies of the site's H5 pages: the user's wap token goes to the domains that init_index
 * allows (allow_domain) and to the API host; only those domains may use the JS bridge.
 */
public class SystemCookieUtil {
    private static final String TAG = "SystemCookieUtil";

    /**
     * Returns a new list each call. It is empty when the settings, their init index or
     * allow_domain are missing.
     */
    private static List<String> getAllowdomains() {
        List<String> domains = new ArrayList<>();
        BaseSettingDataEntity settingData = AppSettings.getSettingData();
        if (settingData != null && settingData.getInitIndexEntity() != null && settingData.getInitIndexEntity().getAllow_domain() != null) {
            domains.addAll(settingData.getInitIndexEntity().getAllow_domain());
        }
        return domains;
    }

    public static boolean getAllowdomainsIsEmpty() {
        return getAllowdomains().isEmpty();
    }

    public static boolean isInWhiteList(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        // A URL with no host, such as a file path, is allowed only when it starts with "file".
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return url.startsWith("file");
        }
        String apiHost = Uri.parse(HostManager.HOST).getHost();
        // The host of HostManager.HOST is always allowed, even when allow_domain is empty.
        if (host.equals(apiHost)) {
            return true;
        }
        for (String domain : getAllowdomains()) {
            // The match is an exact host or a dot-bounded suffix. With domain "example.com" the
            // suffix becomes ".example.com", so "m.example.com" matches and "badexample.com" does
            // not. A domain written as ".example.com" is used as is, so the bare host
            // "example.com" does not match it.
            if (!TextUtils.isEmpty(domain) && (host.equals(domain) || host.endsWith(domain.startsWith(".") ? domain : "." + domain))) {
                return true;
            }
        }
        return false;
    }

    public static void syncBBSCookie(Context context, String url) {
        if (!isInWhiteList(url)) {
            return;
        }
        String host = Uri.parse(url).getHost();
        String wapToken = AppSettings.getInstance().getWapToken2();
        String thirdAppToken = AppSettings.getInstance().getThirdAppToken();
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            com.tencent.smtt.sdk.CookieManager x5CookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
            x5CookieManager.setAcceptCookie(true);
            // The cookie domain is the exact host of this URL. A null token is written as an empty
            // value.
            String wapCookie = "wap_token=" + (wapToken == null ? "" : wapToken) + "; domain=" + host + "; path=/";
            String thirdCookie = "third_app_token=" + (thirdAppToken == null ? "" : thirdAppToken) + "; domain=" + host + "; path=/";
            cookieManager.setCookie(url, wapCookie);
            cookieManager.setCookie(url, thirdCookie);
            x5CookieManager.setCookie(url, wapCookie);
            x5CookieManager.setCookie(url, thirdCookie);
            // Flushes both stores once, after all four cookies are set.
            syncCookie();
        } catch (Exception e) {
            LogUtils.e(TAG, "syncBBSCookie failed: " + e.getMessage());
        }
    }

    public static void syncBBSCookie(Context context, String url, CustomWebview webView) {
        // Third-party cookies are enabled on the WebView before the whitelist check, so this
        // happens even for URLs that receive no tokens.
        setAcceptThirdPartyCookies(webView);
        syncBBSCookie(context, url);
    }

    public static void setAcceptThirdPartyCookies(CustomWebview webView) {
        if (webView != null) {
            webView.setAcceptThirdPartyCookies(true);
        }
    }

    public static void syncCookie() {
        try {
            CookieManager.getInstance().flush();
            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "syncCookie failed: " + e.getMessage());
        }
    }

    public static void removeCookie() {
        try {
            // Removes every cookie in both stores, not only the two tokens, then flushes.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
            com.tencent.smtt.sdk.CookieManager.getInstance().removeAllCookies(null);
            com.tencent.smtt.sdk.CookieManager.getInstance().flush();
        } catch (Exception e) {
            LogUtils.e(TAG, "removeCookie failed: " + e.getMessage());
        }
    }
}
