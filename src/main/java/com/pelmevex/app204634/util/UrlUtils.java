/*
 * Two string helpers for web content: extracting the host of a URL and adding the app tag to a
 * User-Agent.
 */
package com.pelmevex.app204634.util;

import android.text.TextUtils;

import com.pelmevex.app204634.common.AppConfig;

import java.net.MalformedURLException;
import java.net.URL;

public class UrlUtils {
    /**
     * 根据给定的url, 返回其host部分.
     */
    public static synchronized String getHost2(String url) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
        String host = "";
        try {
            URL myURL = new URL(url);
            host = myURL.getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return host;
    }


    /**
     * 在UserAgent后追加应用标识
     */
    public static synchronized String appendAppTag(String url, String userAgentString) {
    	// The result is userAgentString followed by "; " and AppConfig.USERAGENT.
    	StringBuilder newUA = new StringBuilder();
    	newUA.append(userAgentString).append("; ").append(AppConfig.USERAGENT);
        return newUA.toString();
    }


}
