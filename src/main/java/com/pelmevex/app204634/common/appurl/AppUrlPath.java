/*
 * Holds relative page paths that getFullUrl joins onto AppUrlHost.HOST by plain string
 * concatenation, with no separator added.
 */
package com.pelmevex.app204634.common.appurl;

/**
 * Web page paths under the app's host, like the report page "admin/h5report".
 */
public class AppUrlPath {
    public static final String ADMIN_REPLY = "admin/reply";
    public static final String ADMIN_THREAD = "admin/thread";
    public static final String ADMIN_SIDE = "admin/side";
    /**
     * Ends with the query key, so a caller appends the thread id directly after it.
     */
    public static final String FORUM_POST_DETAIL = "wap/view-thread?tid=";

    public static String getFullHost() {
        return AppUrlHost.HOST;
    }

    public static String getFullUrl(String path) {
        return getFullHost() + path;
    }
}
