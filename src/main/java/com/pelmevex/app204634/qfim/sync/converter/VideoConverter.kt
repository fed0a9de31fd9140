/*
 * Turns video messages into video content that adds cover, dimensions, file size, length and url
 * to the shared base fields.
 */
package com.pelmevex.app204634.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.pelmevex.app204634.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * desc 视频格式转换
 */
class VideoConverter : BaseMessageConverter() {
    override fun match(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "video"
    }

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessageBase = createBaseMessage(emMessage)
        // {"cover":"imageCoverUrl","width":100,"height":100,"size":1000,"length":10,"url":"videoUrl"}
        val qfMessageContent = JSONObject().apply {
            // cover
            put("cover", emMessage.body.getString("thumb"))
            // A missing width or height gives 0 through getFloatValue; a missing size object is
            // not tolerated.
            put("width", emMessage.body.getJSONObject("size").getFloatValue("width"))
            put("height", emMessage.body.getJSONObject("size").getFloatValue("height"))
            put("size", emMessage.body.getLong("file_length"))
            // length is read with getInteger, so an absent length is put as null rather than 0.
            put("length", emMessage.body.getInteger("length"))
            put("url", emMessage.body.getString("url"))
        }
        qfMessageBase.content = qfMessageContent.toJSONString()
        return qfMessageBase
    }
}
