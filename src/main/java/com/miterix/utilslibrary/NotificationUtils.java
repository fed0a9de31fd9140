/*
 * Reports, through NotificationManagerCompat, whether notifications are allowed for the given
 * context's app.
 */
package com.miterix.utilslibrary;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * 类名称: NotificationUtils
 * 功能备注:通知权限
 */
public class NotificationUtils {

    private NotificationUtils() {
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
