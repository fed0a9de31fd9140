/*
 * Holds one process-wide provider in static fields. inject sets it, and getXiaoETongProvider
 * returns it, or else a lazily created EmptyXiaoETongProvider. The getter never returns null, and
 * injecting null reverts to the empty provider.
 */
package com.cyrofen.base.xiaoetong;

public class XiaoETongProviderManager {

    private static IXiaoETongProvider xiaoETongProvider;

    private static EmptyXiaoETongProvider emptyXiaoETongProvider;

    public static void inject(IXiaoETongProvider xiaoETongProvider) {
        XiaoETongProviderManager.xiaoETongProvider = xiaoETongProvider;
    }

    public static IXiaoETongProvider getXiaoETongProvider() {
        if (xiaoETongProvider != null) return xiaoETongProvider;
        if (emptyXiaoETongProvider == null) {
            emptyXiaoETongProvider = new EmptyXiaoETongProvider();
        }
        return emptyXiaoETongProvider;
    }
}
