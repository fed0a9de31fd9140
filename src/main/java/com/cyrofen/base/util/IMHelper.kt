/*
 * Sends the server-supplied say-hi message through QfMessageSender and relays its outcome to the
 * caller's IMCore.IMCallback. Success goes to onSuccess, and failure goes to onError with its code
 * and reason unchanged.
 */
package com.cyrofen.base.util

import com.pelmevex.app204634.entity.pai.PaiChatEntity
import com.pelmevex.app204634.qfim.QfMessageSender
import com.quadalio.qfim.core.IMCore
import com.quadalio.qfim.core.ImCore
import com.miterix.dbhelper.model.im.QfMessage

/**
 * 打招呼成功后把服务端给的私聊消息发给对方
 */
object IMHelper {

    fun sendMessage(data: PaiChatEntity.PaiChatData, callback: IMCore.IMCallback) {
        QfMessageSender.sendSayHiMsgByUid(data, object : ImCore.ImSendMessageStatusListener {
            override fun sendSuccess(message: QfMessage) {
                callback.onSuccess(message)
            }

            override fun sendFailure(message: QfMessage, code: Int, reason: String) {
                callback.onError(message, code, reason)
            }
        })
    }
}
