/*
 * Opens this app's settings screens: the app details screen, where permissions are set, or the
 * notification settings screen, both keyed by the context's package name. Both go through start,
 * which falls back to the general system settings when the launch fails.
 */
package com.miterix.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 类名称: PermissionPageUtils
 * 功能备注:跳到本应用的权限、通知设置页
 */
public class PermissionPageUtils {

    private final Context context;

    public PermissionPageUtils(Context context) {
        this.context = context;
    }

    /**
     * 应用详情页，权限在其中设置
     */
    public void jumpPermissionPage() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        start(intent);
    }

    /**
     * 本应用的通知设置页
     */
    public void jumpToNotificaitonPage() {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        start(intent);
    }

    private void start(Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // without it, startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any launch failure, such as no activity handling the action, lands here; exceptions
            // from this fallback are not caught.
            jumpSystemSettings();
        }
    }

    private void jumpSystemSettings() {
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
