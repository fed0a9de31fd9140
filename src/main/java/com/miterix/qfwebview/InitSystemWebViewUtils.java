/*
 * Gives each non-default app process on Android P or later its own WebView data directory, using
 * the current process name, found through ActivityManager, as the suffix.
 */
package com.miterix.qfwebview;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

/**
 * 对于进程隔离的WebView，setDataDirectorySuffix方法必须在任何Webview实例化之前调用
 */
public class InitSystemWebViewUtils {

    public static void webviewSetPath(Context context) {
        // setDataDirectorySuffix exists only from API 28, so older versions skip this step
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            String packageName = context.getPackageName();
            // 如果使用默认进程，直接使用系统默认路径，不添加后缀
            if (!packageName.equals(processName)) {
                // Each non-default process gets its own suffix, so its WebView data stays apart; a
                // null or blank process name falls back to "quadalio".
                WebView.setDataDirectorySuffix(getString(processName, "quadalio"));
            }
        }
    }

    /**
     * Finds this process's name by matching its pid among the running app processes; returns null
     * if context is null or nothing matches.
     */
    private static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Whitespace-only input counts as blank, so "  " returns defaultValue, while non-blank input
     * is returned untrimmed.
     */
    private static String getString(String str, String defaultValue) {
        if (str != null && str.trim().length() != 0) {
            return str;
        }
        return defaultValue;
    }
}
