/*
 * Flags a device as rooted when its build tags contain test-keys or when any path in a fixed list
 * of su binaries and Superuser.apk exists. The tags are checked first, and the method stops at the
 * first hit.
 */
package com.miterix.utilslibrary;

import android.os.Build;

import java.io.File;

/**
 * 类名称: RootChecker
 * 功能备注:判断设备是否root
 */
public class RootChecker {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su",
            "/system/app/Superuser.apk"};

    private RootChecker() {
    }

    /**
     * 测试版签名或存在su文件即视为已root
     */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
