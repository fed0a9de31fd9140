/*
 * Holds one static RouterCallback and forwards to it, so every lookup goes through
 * getActivityClass and every route through openDirect. Route builds a link step by step, then goes
 * through openDirect with hasSplash false.
 */
package com.cyrofen.base.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.miterix.base.R;

/**
 * Opens the app's screens and links for code that only knows QfRouterClass names and urls.
 */
public class RouterHelper {

    /**
     * Static and unsynchronized; a later setCallback replaces the earlier one for all callers.
     */
    private static RouterCallback callback;

    public static void setCallback(RouterCallback routerCallback) {
        callback = routerCallback;
    }

    public static Class getActivityClass(QfRouterClass qfRouterClass) {
        return callback == null ? null : callback.getActivityClass(qfRouterClass);
    }

    public static Class getRouterClass(QfRouterClass qfRouterClass) {
        return getActivityClass(qfRouterClass);
    }

    public static Class routeOf(QfRouterClass qfRouterClass) {
        return getActivityClass(qfRouterClass);
    }

    public static boolean isActivityOf(Activity activity, QfRouterClass qfRouterClass) {
        Class clazz = getActivityClass(qfRouterClass);
        // False when no callback is set or it maps the name to null; instances of subclasses of
        // the mapped class also match.
        return clazz != null && clazz.isInstance(activity);
    }

    /**
     * Routes a server "direct" link; returns what RouterCallback.routeUrl returns, 0 without a
     * callback.
     */
    public static int openDirect(Context context, String url, boolean hasSplash) {
        return callback == null ? 0 : callback.routeUrl(context, url, hasSplash);
    }

    public static int jump(Context context, String url, boolean hasSplash) {
        return openDirect(context, url, hasSplash);
    }

    /**
     * A link of the app's own scheme to the given path, e.g. build("user/").withParam("uid", "1").
     */
    public static Route build(String path) {
        return new Route(path);
    }

    public static class Route {
        private final String path;
        private final StringBuilder query = new StringBuilder();

        Route(String path) {
            this.path = path;
        }

        public Route withParam(String key, String value) {
            // Only the value is encoded. The first param starts the query with ?, later ones with
            // &; for example, uid 1 then n "a b" gives ?uid=1&n=a%20b.
            query.append(query.length() == 0 ? "?" : "&").append(key).append("=").append(Uri.encode(value));
            return this;
        }

        public int navigate(Context context) {
            // The scheme is the app_name_pinyin string resource, so the link reads <that
            // string>://path?query.
            return openDirect(context, context.getString(R.string.app_name_pinyin) + "://" + path + query, false);
        }
    }
}
