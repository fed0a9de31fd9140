/*
 * Keeps the request base host in static HOST, set from AppHost.getHost() at load; setHost saves
 * the new host and updates HOST immediately.
 */
package com.pelmevex.app204634.common.appurl;

import com.miterix.utilslibrary.sharedpreferences.SpUtils;

/**
 * 网络请求url地址的base地址
 */
public class AppUrlHost {
    public static String VERSION_CODE = "v4_0/";
    public static String HOST = AppHost.getHost();

    public static void setHost(String host) {
        SpUtils.getInstance().putString("local_host",host);
        HOST = host;
    }
}
