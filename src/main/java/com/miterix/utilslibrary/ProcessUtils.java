/*
 * Decides whether the current process is the app's main one by comparing its name with the package
 * name. On API 28 and later the name comes from Application.getProcessName. Earlier releases look
 * up this process's pid in ActivityManager's list of running processes.
 */
package com.miterix.utilslibrary;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Process;

/**
 * 类名称: ProcessUtils
 * 功能备注:进程判断
 */
public class ProcessUtils {

    private ProcessUtils() {
    }

    /**
     * 进程名等于包名时为主进程
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    private static String getCurrentProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // With no match the name is null, and isMainProcess then returns false.
        return null;
    }
}
