/*
 * Converts file messages whose names end in .GIF or .gif into image content marked as a GIF,
 * reading width and height out of the file name.
 */
package com.pelmevex.app204634.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.pelmevex.app204634.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.utilslibrary.LogUtils

/**
 * desc GIF动图转换
 */
class GifFileConverter : BaseMessageConverter() {
    override fun match(emMessage: EmSyncMessage): Boolean {
        if (emMessage.type == "file"){
            val fileName = emMessage.body.getString("filename")
            return fileName.endsWith(".GIF")||fileName.endsWith(".gif")
        }
        return false
    }

    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessageBase = createBaseMessage(emMessage)
        // filename: "{400, 400}.GIF"
        val gifFileName = emMessage.body.getString("filename")
        // Example: "{400, 400}.GIF" becomes "400, 400". The first part parses to width 400, and
        // the second, once its spaces are removed, to height 400.
        val fileName = gifFileName.replace("{","").replace("}.GIF","")
        var imageWidth = 0f
        var imageHeight = 0f
        // If a number fails to parse, the exception is caught, any dimension not yet parsed stays
        // 0, and the message is still built.
        try {
            imageWidth = Integer.parseInt(fileName.split(",")[0]).toFloat()
            imageHeight = Integer.parseInt(fileName.split(",")[1].replace(" ","")).toFloat()
            try {
                LogUtils.d("gifFile name:$fileName width:$imageWidth height:$imageHeight")
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        // {"cover":"imageCoverUrl","width":100,"height":100,"size":1000,"url":"imageUrl","is_gif":true}
        val qfMessageContent = JSONObject().apply {
            // cover
            put("cover", emMessage.body.getString("url"))
            put("width", imageWidth)
            put("height", imageHeight)
            put("size", emMessage.body.getLong("file_length"))
            put("url", emMessage.body.getString("url"))
            put("is_gif", true)
        }
        qfMessageBase.content = qfMessageContent.toJSONString()
        return qfMessageBase
    }


}
