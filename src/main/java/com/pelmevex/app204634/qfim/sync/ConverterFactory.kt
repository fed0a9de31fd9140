/*
 * Picks the converter for a synced message by asking each registered converter in turn and returns
 * its result. It returns null when none matches, such as for a cmd message or a file whose name
 * does not end in .GIF or .gif.
 */
package com.pelmevex.app204634.qfim.sync

import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.pelmevex.app204634.qfim.sync.converter.GifFileConverter
import com.pelmevex.app204634.qfim.sync.converter.ImageConverter
import com.pelmevex.app204634.qfim.sync.converter.LocationConverter
import com.pelmevex.app204634.qfim.sync.converter.TextConverter
import com.pelmevex.app204634.qfim.sync.converter.VideoConverter
import com.pelmevex.app204634.qfim.sync.converter.VoiceConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * desc 消息格式转换工厂
 */
object ConverterFactory {
    var messageConverterList = mutableListOf<BaseMessageConverter>()
    var textConverter = TextConverter()

    init {
        messageConverterList.add(ImageConverter())
        messageConverterList.add(GifFileConverter())
        messageConverterList.add(VideoConverter())
        messageConverterList.add(VoiceConverter())
        messageConverterList.add(LocationConverter())
        messageConverterList.add(TextConverter())
    }

    fun convert(emMessage: EmSyncMessage): QfMessage? {
        var qfMessage: QfMessage? = null
        // Every matching converter runs and overwrites the previous result, so if matches
        // overlapped, the last one registered would win.
        messageConverterList.forEach {
            if (it.match(emMessage)) {
                qfMessage = it.convert(emMessage)
            }
        }
        return qfMessage
    }
}
