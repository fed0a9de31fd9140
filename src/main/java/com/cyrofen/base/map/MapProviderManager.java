/*
 * Holds the process-wide IMapServiceProvider. The static block injects a BdProvider when the class
 * loads, and inject swaps it. getiMapServiceProvider returns an EmptyMapProvider, created once and
 * reused, whenever the stored provider is null.
 */
package com.cyrofen.base.map;

import com.cyrofen.map.BdProvider;

/**
 * 功能描述:地图设置管理服务
 */
public class MapProviderManager {
    private static IMapServiceProvider iMapServiceProvider;
    private static EmptyMapProvider emptyMapProvider;
    // 默认注入百度地图
    static {
        inject(new BdProvider());
    }
    public static void inject(IMapServiceProvider data) {
        iMapServiceProvider = data;
    }
    public static IMapServiceProvider getiMapServiceProvider() {
        if (iMapServiceProvider != null) {
            return iMapServiceProvider;
        } else {
            if (emptyMapProvider == null) {
                emptyMapProvider = new EmptyMapProvider();
            }
            return emptyMapProvider;
        }
    }
}
