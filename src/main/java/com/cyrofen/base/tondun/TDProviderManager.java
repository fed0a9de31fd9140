/*
 * Holds the ITDProvider that TDUtils delegates to. Unlike the ad and map managers, nothing is
 * injected at class load, so getTdProvider returns a reused EmptyTDprovider until inject stores a
 * non-null provider.
 */
package com.cyrofen.base.tondun;

/**
 * 功能描述: 同盾管理服务
 */
public class TDProviderManager {
    private static ITDProvider tdProvider;
    private static EmptyTDprovider emptyTDprovider;

    public static void inject(ITDProvider provider) {
        tdProvider = provider;
    }

    public static ITDProvider getTdProvider() {
        if (tdProvider != null) {
            return tdProvider;
        } else {
            if (emptyTDprovider == null) {
                emptyTDprovider = new EmptyTDprovider();
            }
            return emptyTDprovider;
        }
    }
}
