/*
 * Keeps one process-wide IGDTViewProvider. Loading the class injects a GDTViewProvider, and inject
 * replaces it. When the stored provider is null, getProvider returns a HoldProvider instead,
 * created on first need and reused after that.
 */
package com.cyrofen.base.gdt;

import com.cyrofen.gdtlib.GDTViewProvider;

/**
 * 功能描述:广点通广告设置管理服务
 */
public class GDTAdProviderManager {
    private static IGDTViewProvider gdtViewProvider;
    private static HoldProvider holdProvider;
    static {
        inject(new GDTViewProvider());
    }
    public static void inject(IGDTViewProvider provider) {
        gdtViewProvider = provider;
    }
    public static IGDTViewProvider getProvider() {
        if (gdtViewProvider != null) {
            return gdtViewProvider;
        } else {
            if (holdProvider == null) {
                holdProvider = new HoldProvider();
            }
            return holdProvider;
        }
    }
}
