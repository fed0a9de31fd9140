/*
 * Keeps screen streaming in the foreground. It cannot be bound, and every start command builds a
 * low-importance notification with the app's icon and passes it to startForeground.
 */
package com.cyrofen.livelib

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder

/**
 * 屏幕推流前台服务：startForegroundService 启动后需立即 startForeground
 */
class StreamService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Notification channels exist only from Android O; creating screen_stream again on a later
        // start adds no second channel.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel("screen_stream", "屏幕直播", NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(this, "screen_stream")
        } else {
            Notification.Builder(this)
        }
        val notification = builder
            .setSmallIcon(applicationInfo.icon)
            .setContentTitle("屏幕直播中")
            .build()
        // The fixed id means repeated start commands update one notification.
        startForeground(1001, notification)
        // With START_NOT_STICKY, a killed process does not bring the service back by itself.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopForeground(true)
        super.onDestroy()
    }
}
