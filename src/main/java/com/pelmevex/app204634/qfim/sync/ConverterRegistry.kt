package com.pelmevex.app204634.qfim.sync

import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.miterix.dbhelper.model.im.QfMessage
import com.cyrofen.base.util.CmdConverter
import com.cyrofen.base.util.ImgConverter
import com.cyrofen.base.util.LocConverter
import com.cyrofen.base.util.TxtConverter
import com.pelmevex.app204634.qfim.sync.converter.VideoConverter
import com.pelmevex.app204634.qfim.sync.converter.VoiceConverter

// 消息转换器管理
// 注册可处理的消息转换器
object ConverterRegistry {
    /**
     * The order matters: convertMessage keeps the result of the last converter that accepts the
     * message.
     */
    var converters: MutableList<EmMessageConverter> = mutableListOf(
        ImgConverter(),
        CmdConverter(),
        VideoConverter(),
        VoiceConverter(),
        LocConverter(),
        TxtConverter()
    )

    // 单独暴露的转换器实例
    var handler = TxtConverter()

    /**
     * Returns null when no converter accepts the message. Every accepting converter's convert is
     * called.
     */
    fun convertMessage(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        converters.forEach { converter ->
            if (converter.accepts(emMessage)) qfMessage = converter.convert(emMessage)
        }
        return qfMessage
    }
}
