/*
 * Hands out a new CookieHelper on each call; its syncCookie passes the context and the page url to
 * SystemCookieUtil.syncBBSCookie.
 */
package com.cyrofen.base.util;

import android.content.Context;

import com.pelmevex.app204634.js.system.SystemCookieUtil;
import com.miterix.qfwebview.CookieHelper;

/**
 * The cookie helper of the H5 pages: before each load the site's login cookie is synced.
 */
public class WebCookieUtil {

    public static CookieHelper getCookieHelper() {
        return new CookieHelper() {
            @Override
            public void syncCookie(Context context, String url) {
                SystemCookieUtil.syncBBSCookie(context, url);
            }
        };
    }
}
