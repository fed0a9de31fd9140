/*
 * Copies the headers that QfInterceptor builds into a new map for a web view load, leaving out two
 * names.
 */
package com.cyrofen.base.util;

import com.pelmevex.app204634.base.retrofit.QfInterceptor;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * The app's request headers (token, device, version) sent with an H5 page load; the page keeps the web view's own
 * User-Agent and content type.
 */
public class WebHeaderUtil {

    public static Map<String, String> getHeaders() {
        Map<String, String> map = new HashMap<>();
        Headers headers = QfInterceptor.buildHeaders("");
        for (String name : headers.names()) {
            // Names are compared ignoring case. For a repeated name, OkHttp's get returns the last
            // value, so only that value is kept.
            if ("User-Agent".equalsIgnoreCase(name) || "Content-Type".equalsIgnoreCase(name)) {
                continue;
            }
            map.put(name, headers.get(name));
        }
        return map;
    }
}
