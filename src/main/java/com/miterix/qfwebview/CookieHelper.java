/*
 * A single-method interface; WebviewBuilder only stores an implementation and hands it back
 * through getCookieHelper.
 */
package com.miterix.qfwebview;

import android.content.Context;

/**
 * Puts the site's login cookies in place before a page of the webview is loaded.
 */
public interface CookieHelper {
    void syncCookie(Context context, String url);
}
