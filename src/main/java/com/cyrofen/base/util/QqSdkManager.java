/*
 * Keeps one eagerly built instance; init looks the provider up in PermissionRegistry on every call
 * and tells it to grant, so a provider must be registered before init runs.
 */
package com.cyrofen.base.util;

import permission.PermissionRegistry;

/**
 * QQ SDK set-up: after the privacy consent, tells the SDK through the registered permission
 * provider that the user agreed.
 */
public class QqSdkManager {
    private static final QqSdkManager INSTANCE = new QqSdkManager();

    public static QqSdkManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        PermissionRegistry.resolveProvider().grantPermission();
    }
}
