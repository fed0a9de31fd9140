/*
 * Turns incoming chat messages into system notifications, an app badge count, and a throttled
 * vibration and ringtone. handleNewMessage is the single entry point. It posts a notification only
 * when the app is in the background and the message is not muted or ignored, then runs the sound
 * path on its own checks. Every posted id is kept in notificationList so removeAllNotification can
 * cancel them later. The tap target comes from QfImJumpHelper.getIntentByMsg, wrapped in a back
 * stack.
 */
package com.pelmevex.app204634.qfim

import android.app.Application
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator

import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder

import com.pelmevex.app204634.R
import com.pelmevex.app204634.common.AppConfig
import com.pelmevex.app204634.util.UmengInitUtils
import com.quadalio.qfim.core.ImConversationManager
import com.quadalio.qfim.core.ImCore
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.LogUtils

object ImNotificationManager {
    /**
     * These services are read from ApplicationUtils.getApp() once, when the object is first
     * touched, so the application must already be set by then.
     */
    private val vibrator: Vibrator = ApplicationUtils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val notificationManager: NotificationManager =
        ApplicationUtils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val mContext: Application = ApplicationUtils.getApp()
    /**
     * Time of the last sound or vibration, checked against NOTIFY_INTERVAL (ms) so a burst of
     * messages triggers feedback at most about once per second.
     */
    private var lastNotifyTime: Long = 0
    private const val NOTIFY_INTERVAL = 1000
    private var ringtone: Ringtone? = null
    /**
     * Ids of notifications posted by sendNotification; it may hold duplicates when one sender
     * posts again under the same id.
     */
    private var notificationList: MutableList<Int> = mutableListOf()

    /**
     * The notification branch and the sound branch are independent. A foreground app gets no
     * notification but can still vibrate and ring.
     */
    fun handleNewMessage(message: QfMessage) {
        if (isOpenNotification(message)) {
            if (!ApplicationUtils.isAppForeground()) {
                sendNotification(message)
                // The badge is the IM unread count plus UmengInitUtils.num, for example 3 unread
                // chats and 2 others give 5.
                UmengInitUtils.setHuaweiBadgeNum(
                    mContext,
                    ImConversationManager.unReadCount.toInt() + UmengInitUtils.num
                )
            }
        }

        // With a 1000 ms interval, a second message 600 ms after the last accepted one returns
        // here with no sound.
        if (System.currentTimeMillis() - lastNotifyTime <= NOTIFY_INTERVAL) {
            return
        }
        // The timestamp is updated before the silent and mute checks, so even a muted message
        // restarts the quiet window.
        lastNotifyTime = System.currentTimeMillis()

        if (isSilent()) {
            return
        }

        if (isGroupMute(message)) {
            return
        }
        playVibrator()
        playRingtone()
    }

    /**
     * Cancels every tracked id, then swaps in a new empty list so later messages start a fresh
     * record.
     */
    fun removeAllNotification() {
        for(number in notificationList) {
            notificationManager.cancel(number)
        }
        notificationList = mutableListOf()
    }

    /**
     * Starts from the group-mute state. It turns false when the message carries a true
     * em_ignore_notification flag, or when the easemob_appkey string resource equals the literal
     * in message_show.
     */
    private fun isOpenNotification(message: QfMessage): Boolean {
        val conversationId = message.imConversationId
        var flag = !ImCore.isGroupMute(conversationId)
        val message_show = "example-org#example-app"
        flag = if (message.containsKey("em_ignore_notification") && message.getBoolExt("em_ignore_notification")) {
            false
        } else flag
        flag = if (message_show == ApplicationUtils.getApp().getString(R.string.easemob_appkey)) {
            false
        } else flag
        return flag
    }

    private fun sendNotification(message: QfMessage){
        val notification_title = getNotificationTitle(message)
        val notification_content = getNotificationContent(message)

        val intent: Intent = QfImJumpHelper.getIntentByMsg(mContext, message)

        val stackBuilder = TaskStackBuilder.create(mContext)
        stackBuilder.addNextIntentWithParentStack(intent)

        val resultPendingIntent = stackBuilder.getPendingIntent(
            0,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // 构造通知
        val notificationBuilder = NotificationCompat.Builder(mContext)
            .setLargeIcon(
                BitmapFactory.decodeResource(
                    mContext.resources,
                    R.mipmap.ic_launcher
                )
            )
            .setSmallIcon(R.mipmap.ic_notification)
            .setWhen(System.currentTimeMillis())
            .setContentTitle(notification_title)
            .setContentIntent(resultPendingIntent)
            .setContentText(notification_content)
            .setAutoCancel(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationBuilder.setChannelId(AppConfig.CHAT_CHANNEL_ID)
        }
        // 发送通知
        var notification_id = 1111
        // Defaults to 1111 when reading or converting the id throws, so the notification is still
        // posted.
        try {
            // Single chats use the sender's numeric id. Group chats use the negated target id so
            // group ids stay apart from user ids: to "42" gives -42.
            if(message.chat_type==1) {
                val from_uid = message.getStringExt("from_uid")
                notification_id = stringConvertInteger(from_uid)
            } else {// 多人聊天时 取相反数
                val to = message.to
                notification_id = -stringConvertInteger(to)
            }
        } catch (e:Exception ) {
            e.printStackTrace()
        }
        LogUtils.d("notificationId-->$notification_id   notificationTitle--->${notification_title}   notificationContent-->${notification_content}")
        notificationManager.notify(notification_id, notificationBuilder.build())
        notificationList.add(notification_id)
    }

    //将数字字符串转换为常量数字
    private fun stringConvertInteger(random: String): Int {
        // Builds the value digit by digit: "123" gives 1, then 12, then 123. An empty string gives
        // 0.
        var result =0
        random.indices.forEach {
            result = result * 10 + (random[it] - '0')
        }
        return result
    }

    /**
     * Single chats show the app's label as the title. Other chat types use the group_name
     * extension.
     */
    private fun getNotificationTitle(message: QfMessage): String{
        val packageManager = mContext.packageManager
        // 获取应用信息
        val applicationInfo = mContext.applicationInfo
        // 获取应用名称
        var notification_title = packageManager.getApplicationLabel(applicationInfo) as String
        if (message.chat_type != 1) {
            notification_title = message.getStringExt("group_name")
        }
        return notification_title
    }

    /**
     * Text keeps its body. Picture, voice, video and location map to string resources, with
     * location split by direct. Any other type leaves the body empty.
     */
    private fun getNotificationContent(message: QfMessage): String{
        var notification_content = ""
        when(message.type) {
            1 -> {
                // Short bracketed tokens of 2 or 3 characters are replaced, so "hi[ab]" becomes
                // "hi[表情]".
                notification_content = message!!.content!!.replace("\\[.{2,3}\\]".toRegex(), "[表情]")
            }
            3 -> {
                notification_content = mContext.getString(R.string.voice)
            }
            4 -> {
                notification_content = mContext.getString(R.string.video)
            }
            2 -> {
                notification_content = mContext.getString(R.string.picture)
            }
            5 -> {
                notification_content = if (message.direct == 1) {
                    mContext.getString(R.string.location_prefix)
                } else {
                    mContext.getString(R.string.location_recv)
                }
            }
        }
        // Every body gets the sender nickname prefixed, for example "Ann:" followed by "[表情]".
        notification_content = message.getStringExt("from_nickname") + ":" + notification_content
        return notification_content
    }

    private fun isSilent(): Boolean {
        if(UmengInitUtils.isSilent()) {//开启勿扰模式
            return true
        }
        return false
    }

    private fun isGroupMute(message: QfMessage): Boolean {
        val conversationId = message.imConversationId
        return ImCore.isGroupMute(conversationId)
    }

    private fun playRingtone() {
        // The default notification ringtone is looked up once and cached. It can still be null,
        // which skips playback.
        if (ringtone == null) {
            val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            ringtone = RingtoneManager.getRingtone(mContext, notificationUri)
        }
        if(ringtone == null) return
        // A tone that is still playing is not restarted.
        if (!ringtone!!.isPlaying) {
            ringtone!!.play()
        }
    }

    private fun playVibrator() {
        // vibrate
        val pattern = longArrayOf(0, 180, 80, 120)
        // Plays at once, 180 ms on, 80 ms off, 120 ms on. A repeat index of -1 plays the pattern
        // once.
        vibrator.vibrate(pattern, -1)
    }
}
