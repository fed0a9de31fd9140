/*
 * Passes message saves, message updates and the unread count straight through to MessageStore, and
 * holds a flag about messages still sending at the next login.
 */
package com.quadalio.qfim.core

import com.miterix.dbhelper.model.im.QfMessage

/**
 * 会话消息的保存，数据在 MessageStore
 */
object ImConversationManager {

    /**
     * 为 true 时，下次登录成功后把仍在发送中的消息置为发送失败
     */
    var mSetSendingFailure = false

    val unReadCount: Long
        get() = MessageStore.getUnreadCount()

    fun saveMessage(qfMessage: QfMessage) {
        MessageStore.saveMessage(qfMessage)
    }

    fun updateMessage(qfMessage: QfMessage) {
        MessageStore.updateMessage(qfMessage)
    }
}
