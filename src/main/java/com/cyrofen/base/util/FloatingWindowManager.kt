/*
 * Restarts FloatViewService only while its shared isFloatPlaying flag is true; otherwise the call
 * does nothing.
 */
package com.cyrofen.base.util

import android.content.Context
import android.content.Intent
import com.pelmevex.app204634.service.FloatViewService

/**
 * 直播悬浮窗：页面回到前台时，正在播放的悬浮窗重新显示
 */
object FloatingWindowManager {

    fun show(context: Context) {
        if (FloatViewService.isFloatPlaying) {
            context.startService(Intent(context, FloatViewService::class.java))
        }
    }
}
