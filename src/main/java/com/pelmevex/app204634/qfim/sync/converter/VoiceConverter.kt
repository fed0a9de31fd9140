/*
 * Turns audio messages into voice content that adds length, file size and url to the shared base
 * fields.
 */
package com.pelmevex.app204634.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.pelmevex.app204634.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * desc 语音格式转换
 */
class VoiceConverter : BaseMessageConverter() {
    override fun match(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "audio"
    }

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessageBase = createBaseMessage(emMessage)
        // {"length":10,"size":1000,"url":"voiceUrl","download_status":0}
        val qfMessageContent = JSONObject().apply {
            // An absent length or file_length goes in as null, since getInteger and getLong return
            // boxed values.
            put("length", emMessage.body.getInteger("length"))
            put("size", emMessage.body.getLong("file_length"))
            put("url", emMessage.body.getString("url"))
            // download_status is set to 0 for every converted voice message, whatever the source
            // body holds.
            put("download_status", 0)
        }
        qfMessageBase.content = qfMessageContent.toJSONString()
        return qfMessageBase
    }
}
