/*
 * Converts messages whose type is "cmd": createBaseMessage fills the shared fields, and the body's
 * "action" string becomes the content.
 */
package com.pelmevex.app204634.qfim.sync.converter

import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.pelmevex.app204634.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * desc 透传消息转换，内容为 action
 */
class CmdConverter : BaseMessageConverter() {
    override fun match(emMessage: EmSyncMessage): Boolean = emMessage.type == "cmd"

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessageBase = createBaseMessage(emMessage)
        // A body without "action" gives null from getString, which is stored as empty content.
        qfMessageBase.content = emMessage.body.getString("action") ?: ""
        return qfMessageBase
    }
}
