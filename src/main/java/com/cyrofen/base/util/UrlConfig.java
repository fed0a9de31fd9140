/*
 * Joins H5 paths onto HostManager.HOST, which is read at call time.
 */
package com.cyrofen.base.util;

import com.pelmevex.app204634.base.retrofit.HostManager;

/**
 * 类名称: UrlConfig
 * 功能备注:H5页面地址，拼在服务器地址后
 */
public class UrlConfig {

    /**
     * 启动时的服务器地址；切换服务器后以getBaseUrl()为准
     */
    public static final String BASE_URL = HostManager.HOST;

    private UrlConfig() {
    }

    public static String getBaseUrl() {
        return HostManager.HOST;
    }

    public static String buildUrl(String path) {
        // No slash is added: HOST x plus path y gives xy, so one of the two must carry the slash.
        return HostManager.HOST + path;
    }
}
