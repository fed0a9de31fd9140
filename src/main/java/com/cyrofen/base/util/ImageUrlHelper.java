/*
 * Turns a server image address into an absolute one. Empty or already full addresses come back
 * unchanged, scheme-relative "//" ones get "https:", and the rest are joined to AppUrlPath's host.
 */
package com.cyrofen.base.util;

import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.UrlUtils;
import com.pelmevex.app204634.common.appurl.AppUrlPath;

/**
 * Image addresses the server gives relative to its host made absolute.
 */
public class ImageUrlHelper {

    public static String toFullUrl(String url) {
        if (StringUtils.isEmpty(url) || UrlUtils.checker.isFullUrl(url)) {
            return url;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        String host = AppUrlPath.getFullHost();
        // The join keeps exactly one slash between host and path: a host ending in "/" plus
        // "/a.png" drops the url's slash, and when neither side has one it is inserted.
        if (host.endsWith("/") && url.startsWith("/")) {
            return host + url.substring(1);
        }
        if (!host.endsWith("/") && !url.startsWith("/")) {
            return host + "/" + url;
        }
        return host + url;
    }
}
