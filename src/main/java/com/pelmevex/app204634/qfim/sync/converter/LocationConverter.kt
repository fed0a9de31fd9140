/*
 * Turns loc messages into location content built from the body's address and coordinates.
 */
package com.pelmevex.app204634.qfim.sync.converter

import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.pelmevex.app204634.qfim.sync.BaseMessageConverter
import com.miterix.dbhelper.model.im.QfMessage

/**
 * desc 位置格式转换
 */
class LocationConverter : BaseMessageConverter() {
    override fun match(emMessage: EmSyncMessage): Boolean {
        return emMessage.type == "loc"
    }
    override fun convert(emMessage: EmSyncMessage): QfMessage {
        val qfMessageBase = createBaseMessage(emMessage)
        // body:{"type":"loc","lat":39.92,"lng":116.32,"addr":"某地址"}
        // {"name":"某地址","address":"某地址","lng":"116.32","lat":"39.92"}
        val qfMessageContent = JSONObject().apply {
            // The body carries only addr, so it fills both name and address.
            put("name",emMessage.body.getString("addr"))
            put("address",emMessage.body.getString("addr"))
            // Coordinates are read as strings, so a numeric 116.32 is stored as "116.32", matching
            // the target format above.
            put("lng",emMessage.body.getString("lng"))
            put("lat",emMessage.body.getString("lat"))
        }
        qfMessageBase.content = qfMessageContent.toJSONString()
        return qfMessageBase
    }
}
