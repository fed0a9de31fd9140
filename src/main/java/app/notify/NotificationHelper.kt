package app.notify

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.pelmevex.app204634.common.AppConfig
import com.pelmevex.app204634.R
import com.pelmevex.app204634.util.NoDisturbHelper
import com.quadalio.qfim.core.IMCore
import com.quadalio.qfim.core.MessageStore
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.SystemUtils

object NotificationHelper {
    
    private val appContext: Application = ActivityUtils.getApp()
    private val vibrator: Vibrator = appContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val notificationManager: NotificationManager = 
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private var ringtone: Ringtone? = null
    private var lastNotifyTime: Long = 0
    /**
     * This is the minimum gap between vibration or ringtone alerts. Notifications themselves are
     * not throttled by it.
     */
    private const val NOTIFY_INTERVAL_MS = 1000
    /**
     * This holds every id posted by showNotification so that cancelAllNotifications can remove
     * them. Repeated ids are kept as duplicates.
     */
    private var notificationIds: MutableList<Int> = ArrayList()

    /**
     * 当前所在聊天页的会话 id，新消息属于该会话时不响铃
     */
    var currentChatId: String = ""
    
    private val vibrationAttributes: AudioAttributes = AudioAttributes.Builder()
        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
        .setUsage(AudioAttributes.USAGE_ALARM)
        .build()
    
    /**
     * Digits are folded left to right, so "123" gives 123. Non-digit characters are not rejected
     * and add arbitrary offsets. Long strings overflow Int silently, and an empty string gives 0.
     */
    @JvmStatic
    fun parseNotificationId(str: String): Int {
        var notificationId = 0
        for (element in str) {
            notificationId = notificationId*10 + (element.code - '0'.code)
        }
        return notificationId
    }

    fun buildNotificationText(message: QfMessage): String {
        val messageDigest = when (message.type) {
            1 -> { // 文本消息
                // Any two- or three-character bracketed token, such as "[abc]", is masked as an
                // emoji placeholder.
                message.content.replace("\\[.{2,3}\\]".toRegex(), "[表情]")
            }
            2 -> { // 图片消息
                appContext.getString(R.string.picture)
            }
            3 -> { // 语音消息
                appContext.getString(R.string.voice)
            }
            4 -> { // 视频消息
                appContext.getString(R.string.video)
            }
            5 -> { // 位置消息
                if (message.direct == 1) {
                    appContext.getString(R.string.location_prefix)
                } else {
                    appContext.getString(R.string.location_recv)
                }
            }
            else -> ""
        }
        return "${message.getStringExt("from_nickname")}:$messageDigest"
    }
    
    /**
     * 获取通知标题
     */
    fun getNotificationTitle(message: QfMessage): String {
        // chat_type 1 is a one-to-one chat and shows the app label. Any other value shows the
        // group name.
        return if (message.chat_type == 1) {
            // 单聊直接显示应用名称
            appContext.packageManager.getApplicationLabel(appContext.applicationInfo) as String
        } else {
            // 群聊显示群名称
            message.getStringExt("group_name")
        }
    }

    /**
     * 处理新消息
     */
    fun handleNewMessage(message: QfMessage) {
        LogUtils.log("notice test", "handleNewMessage ConversationId-->"+message.imConversationId)
        // 1. 该会话无需处理时直接返回
        if (IMCore.shouldSkipConversation(message.imConversationId)) {
            return
        }
        // 2. 更新未读消息的角标
        updateBadge()
        // 3. 检测用户是否设置了免打扰模式
        if (shouldIgnoreNotification(message)) {
            return
        }
        // 4. 显示通知，到后台时
        if (!ActivityUtils.isAppForeground()) {
            showNotification(message)
        }
        // 5. 限制提醒间隔不小于1000ms
        if (System.currentTimeMillis() - lastNotifyTime > NOTIFY_INTERVAL_MS) {
            vibrate()
            // Vibration still happens when the user is viewing this conversation. Only the
            // ringtone is skipped.
            if (message.imConversationId != currentChatId) {
                LogUtils.log("notice test","不在聊天详情页中，进行响铃")
                playRingtone()
            }
        }
        lastNotifyTime = System.currentTimeMillis()
    }

    /**
     * 检查是否忽略通知
     */
    fun shouldIgnoreNotification(message: QfMessage): Boolean {
        return (message.containsKey("em_ignore_notification")
            && message.getBoolExt("em_ignore_notification")) || NoDisturbHelper.isNoDisturbNow()
    }
    
    /**
     * 播放铃声
     */
    fun playRingtone() {
        // The ringtone is created once and reused. If it cannot be obtained, nothing plays and a
        // later call tries again.
        if (ringtone == null) {
            val notificationUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            ringtone = RingtoneManager.getRingtone(appContext, notificationUri)
            if (ringtone == null) {
                return
            }
        }
        if (!ringtone!!.isPlaying) {
            ringtone?.play()
        }
    }

    /**
     * 震动
     */
    fun vibrate() {
        // The pattern is wait 0 ms, vibrate 180 ms, pause 80 ms, vibrate 120 ms. A repeat index of
        // -1 plays it once.
        val pattern = longArrayOf(0, 180, 80, 120)
        vibrator.vibrate(pattern, -1, vibrationAttributes)
    }

    /**
     * 取消所有通知
     */
    fun cancelAllNotifications() {
        for (notificationId in notificationIds) {
            notificationManager.cancel(notificationId) // 根据ID取消通知
        }
        notificationIds.clear() // 清空列表
    }


    /**
     * 显示通知
     */
    fun showNotification(message: QfMessage) {
        // 获取通知标题和内容
        val notificationTitle = getNotificationTitle(message)
        val notificationContent = buildNotificationText(message)
        
        // 构建跳转 Intent
        val intent = MessageIntentRouter.buildChatIntent(appContext, message)
        
        // 构建 PendingIntent
        val pendingIntent = TaskStackBuilder.create(appContext).apply {
            addNextIntentWithParentStack(intent)
        }.getPendingIntent(
            0,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE exists from API 23. UPDATE_CURRENT with request code 0 means
                // every notification shares one PendingIntent whose extras are replaced by the
                // latest message.
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        
        // 构建通知
        val builder = NotificationCompat.Builder(appContext).apply {
            setLargeIcon(BitmapFactory.decodeResource(appContext.resources, R.mipmap.ic_launcher))
            setSmallIcon(R.mipmap.ic_notification)
            setWhen(System.currentTimeMillis())
            setContentTitle(notificationTitle)
            setContentIntent(pendingIntent)
            setContentText(notificationContent)
            setCategory(Notification.CATEGORY_MESSAGE)
            setAutoCancel(true)
        }
        
        // Android O 以上创建通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel is created only once. Its importance and lights cannot be changed later by
            // this code, because an existing channel is left as is.
            if (notificationManager.getNotificationChannel(AppConfig.NOTIFICATION_CHANNEL_ID) == null) {
                val impotance = if (SystemUtils.prefersDefaultImportance()) {
                    NotificationManager.IMPORTANCE_DEFAULT
                } else {
                    NotificationManager.IMPORTANCE_HIGH
                }

                val channel = NotificationChannel(AppConfig.NOTIFICATION_CHANNEL_ID, AppConfig.NOTIFICATION_CHANNEL_NAME, impotance).apply {
                    description = AppConfig.NOTIFICATION_CHANNEL_DESCRIPTION
                    enableLights(true)
                    lightColor = Color.RED
                    enableVibration(true)
                }
                notificationManager.createNotificationChannel(channel)
            }
            builder.setChannelId(AppConfig.NOTIFICATION_CHANNEL_ID)
        }
        
        // 计算通知ID
        val notificationId = try {
            // Single chats use the sender uid as the id and groups use the negated group id. Each
            // conversation therefore replaces its own notification, and the two kinds do not
            // collide for positive ids.
            if (message.chat_type == 1) {
                parseNotificationId(message.getStringExt("from_uid"))
            } else {
                -parseNotificationId(message.to)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This is the fallback id when parsing throws. All such notifications overwrite each
            // other.
            1111
        }
        
        LogUtils.log("notificationId-->$notificationId" + "   notificationTitle--->$notificationTitle"+ "   notificationContent-->$notificationContent")
        // 发送通知
        notificationManager.notify(notificationId, builder.build())
        notificationIds.add(notificationId)
    }

    /**
     * 更新未读消息角标
     */
    fun updateBadge() {
        // 当前未读数
        val unreadCount = MessageStore.getUnreadCount().toInt()
        // The badge is the stored offset plus the IM unread count.
        NoDisturbHelper.setBadgeCount(appContext, NoDisturbHelper.badgeOffset+unreadCount)
    }


}
