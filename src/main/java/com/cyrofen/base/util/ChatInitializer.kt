/*
 * Only sets the shared ImSyncManager.isSyncRequested flag; no login or sync runs inside this call.
 */
package com.cyrofen.base.util

import android.content.Context
import app.notify.ImSyncManager

/**
 * 启动时的聊天初始化：启动页之后的第一个页面打开时登录聊天并同步消息
 */
object ChatInitializer {

    fun initialize(context: Context) {
        ImSyncManager.isSyncRequested = true
    }
}
