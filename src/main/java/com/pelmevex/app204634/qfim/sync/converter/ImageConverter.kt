/*
 * Turns img messages into image content that adds url, dimensions and file size to the shared base
 * fields, flagged as not a GIF.
 */
package com.pelmevex.app204634.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.pelmevex.app204634.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * desc 图片格式转换
 */
class ImageConverter : BaseMessageConverter() {
    override fun match(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "img"
    }

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessageBase = createBaseMessage(emMessage)
        // {"cover":"imageCoverUrl","width":100,"height":100,"size":1000,"url":"imageUrl","is_gif":false}
        val qfMessageContent = JSONObject().apply {
            // cover
            put("cover", emMessage.body.getString("url"))
            // getFloatValue yields 0 when width or height is absent, but the size object itself
            // must be present.
            put("width", emMessage.body.getJSONObject("size").getFloatValue("width"))
            put("height", emMessage.body.getJSONObject("size").getFloatValue("height"))
            put("size", emMessage.body.getLong("file_length"))
            put("url", emMessage.body.getString("url"))
            put("is_gif", false)
        }
        qfMessageBase.content = qfMessageContent.toJSONString()
        return qfMessageBase
    }
}
