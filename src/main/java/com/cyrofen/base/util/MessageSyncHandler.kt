/*
 * Resends a stored message once a verification token is present. An empty token changes nothing;
 * otherwise send_status becomes 1 and the message goes to the IMCore sender for its type.
 */
package com.cyrofen.base.util

import com.miterix.dbhelper.model.im.QfMessage
import com.quadalio.qfim.core.IMCore

/**
 * 消息校验 token 后重新发送
 */
object MessageSyncHandler {

    fun handleMessage(message: QfMessage, token: String) {
        if (token.isEmpty()) {
            return
        }
        message.send_status = 1
        // Types outside 1 to 5 match no branch and no send call is made.
        when (message.type) {
            1 -> IMCore.sendTextMessage(message.chat_type, message, null)
            2 -> IMCore.sendImageMessage(message.chat_type, message, null)
            3 -> IMCore.sendVoiceMessage(message.chat_type, message, null)
            4 -> IMCore.sendVideoMessage(message.chat_type, message, null)
            5 -> IMCore.sendCustomMessage(message.chat_type, message, null)
        }
    }
}
