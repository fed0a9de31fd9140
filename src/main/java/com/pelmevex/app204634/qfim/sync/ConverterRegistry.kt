/*
 * Turns a synced message record into a QfMessage by asking each registered converter whether it
 * matches and letting it convert. The registry also holds a standalone text converter instance
 * outside the list.
 */
package com.pelmevex.app204634.qfim.sync

import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.miterix.dbhelper.model.im.QfMessage
import com.pelmevex.app204634.qfim.sync.converter.CmdConverter
import com.pelmevex.app204634.qfim.sync.converter.ImageConverter
import com.pelmevex.app204634.qfim.sync.converter.LocationConverter
import com.pelmevex.app204634.qfim.sync.converter.TextConverter
import com.pelmevex.app204634.qfim.sync.converter.VideoConverter
import com.pelmevex.app204634.qfim.sync.converter.VoiceConverter

// 消息转换器管理
// 注册可处理的消息转换器
object ConverterRegistry {
    var converters: MutableList<BaseMessageConverter> = mutableListOf(
        ImageConverter(),
        CmdConverter(),
        VideoConverter(),
        VoiceConverter(),
        LocationConverter(),
        TextConverter()
    )

    // 单独暴露的转换器实例
    var handler = TextConverter()

    fun convertMessage(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        // Every converter is tried in list order and the loop never stops early, so when several
        // match, the last match's result wins. The result is null when none match, and reordering
        // the list changes the winner.
        converters.forEach { converter ->
            if (converter.match(emMessage)) qfMessage = converter.convert(emMessage)
        }
        return qfMessage
    }
}
