/*
 * Shows the notification-guide dialog only if notifications are disabled, the global ad is not
 * open, and DateUtil reports the guide for this key as not yet shown. openNotificationLock sends
 * the user to the system notification settings page.
 */
package com.pelmevex.app204634.util

import android.content.Context
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.wedgit.dialog.NotificationCloseDialog
import com.miterix.utilslibrary.PermissionPageUtils
import com.miterix.utilslibrary.SystemUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils

object GuideUtil {
    public fun showNotificationDialog(context: Context, scene: Int, vararg isMain: Boolean) {
        if (!SystemUtils.isNotificationEnabled(context)
            && !MyApplication.ismGlobalAdOpen()
            && !DateUtil.hasShowNotiGuide("notification_dialog_open_date")
        ) {//通知已开启、全局广告开启中或已展示过引导时不弹
            val nowTime = System.currentTimeMillis()
            val notificationCloseDialog =
                NotificationCloseDialog(context, scene)
            // The time is stored only when exactly one flag is passed and it is true; passing no
            // flags or several flags skips it.
            if (isMain.size == 1 && isMain[0]) {
                SpUtils.getInstance().putLong("notificationTime", nowTime);//记录弹首页的时间
            }
            notificationCloseDialog.show()
        }
    }

    public fun openNotificationLock(context: Context) {
        PermissionPageUtils(context).jumpToNotificaitonPage()
    }
}
