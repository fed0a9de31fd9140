/*
 * Handles txt messages, which need nothing beyond the base message because createBaseMessage
 * already copies body.msg into the body.
 */
package com.pelmevex.app204634.qfim.sync.converter

import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.pelmevex.app204634.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * desc 文本格式转换
 */
class TextConverter : BaseMessageConverter() {
    override fun match(emMessage: EmSyncMessage): Boolean = emMessage.type == "txt"
    override fun convert(emMessage: EmSyncMessage): QfMessage = createBaseMessage(emMessage)
}
