/*
 * Builds the WebView user agent by appending the app's AppConfig.USERAGENT to the agent string
 * passed in.
 */
package com.pelmevex.app204634.util;

import android.text.TextUtils;

import com.pelmevex.app204634.common.AppConfig;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 设置UserAgent
 */
public class UserAgentUtils {

    public synchronized static String getWebViewUserAgent(String url, String ua) {
        // For example, a ua of "Mozilla/5.0" gives "Mozilla/5.0; " followed by
        // AppConfig.USERAGENT. A null ua gives "null; " followed by it.
        String tempUA = ua + "; " + AppConfig.USERAGENT;
        return tempUA;
    }

    /**
     * Returns "" for an empty url. It also returns "" when java.net.URL rejects the url as
     * malformed, after printing the stack trace.
     */
    private synchronized static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = "";
        try {
            host = new URL(url).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }
}
