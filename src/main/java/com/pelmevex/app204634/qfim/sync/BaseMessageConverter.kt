/*
 * Maps one synced EmSyncMessage onto a QfMessage. Subclasses decide in match whether they handle a
 * message. In convert they usually call createBaseMessage for the shared fields, then set content
 * from the message body. createBaseMessage translates type codes, resolves group receiver ids
 * through GroupIdsManager, and gathers sender, receiver and leftover ext attributes into one JSON
 * ext string.
 */
package com.pelmevex.app204634.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.quadalio.qfim.core.QfImAtManager
import com.miterix.dbhelper.model.im.QfMessage

/**
 * desc 消息格式转换器基类
 */
abstract class BaseMessageConverter {
    abstract fun match(emMessage: EmSyncMessage): Boolean

    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    /**
     * Example: msgType 0, type "img", msgDirection 0, isRead 1 and status 2 give message type 1,
     * content type 2, direction 1, read state 2 and status 2. The body is empty, since only txt
     * messages copy body.msg.
     */
    protected fun createBaseMessage(emMessage: EmSyncMessage): QfMessage {
        // 消息类型：1单聊，2群聊
        val qfMessageType = if (emMessage.msgType == 0) 1 else 2
        // 消息内容类型，txt与未知类型同为1
        val qfMessageContentType = when (emMessage.type) {
            "cmd" -> 0
            "img", "file" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            else -> 1
        }
        // 消息方向
        val qfMessagedirection = if (emMessage.msgDirection == 0) 1 else 0
        // 消息状态：已读为2，未读为1
        val qfMessageStatus = if (emMessage.isRead == 1) 2 else 1
        // 消息时间
        val qfTimestamp = emMessage.msgTime
        // 消息体
        val qfMessageBody = if (emMessage.type == "txt") emMessage.body.getString("msg") else ""
        val qfFromId = emMessage.from
        // 群聊
        val qfToId = if (qfMessageType == 2) GroupIdsManager.getQfImGroupId(emMessage.to) else emMessage.to

        // 环信status为2时保留为2，其余置为3
        val qfStatus = if (emMessage.status == 2) 2 else 3
        val qfExt = JSONObject()
        // Named keys are written first and putAllExt runs last, so a source ext key with the same
        // name, such as to_uid, overwrites the value set here.
        with(qfExt) {
            // 消息发送方信息，接收方信息全部存在ext中
            convertExt(qfExt, emMessage, "from_uid", "fromid")
            convertExt(qfExt, emMessage, "from_nickname", "from")
            convertExt(qfExt, emMessage, "from_avatar", "fheadimg")
            put("to_uid", qfToId)
            convertExt(qfExt, emMessage, "to_avatar", "theadimg")
            if (qfMessageType == 1) {
                convertExt(qfExt, emMessage, "to_nickname", "to")
            } else {
                convertExt(qfExt, emMessage, "group_name", "groupname")
                convertExt(qfExt, emMessage, "group_avatar", "groupimage")
                // Content type 1 also covers unknown types, whose body is "", so for them group_at
                // is built from an empty string.
                if (qfMessageContentType == 1) {
                    put("group_at", QfImAtManager.generateJsonArray(qfMessageBody))
                }
            }
            // all other
            putAllExt(emMessage, qfExt)
        }
        return QfMessage(emMessage.msgId, qfMessageType, qfFromId, qfToId, qfMessageContentType, qfStatus, qfMessageStatus, qfTimestamp, qfMessageBody, qfExt.toJSONString(), qfMessagedirection)
    }

    /**
     * Copies one source attribute under a new name only when it is a non-empty string, so a
     * missing or empty attribute leaves no key.
     */
    private fun convertExt(ext: JSONObject, emMessage: EmSyncMessage, qfExtName: String, emMessageName: String) {
        val str = getEmStringAttr(emMessage, emMessageName)
        if (str.isNotEmpty()) {
            ext[qfExtName] = str
        }
    }

    /**
     * Returns "" when the key is absent, so convertExt then skips writing. A key that is present
     * with a null value also yields "".
     */
    protected fun getEmStringAttr(emMessage: EmSyncMessage, key: String): String {
        return if (emMessage.ext.containsKey(key)) {
            emMessage.ext.getString(key) ?: ""
        } else {
            ""
        }
    }

    private fun putAllExt(emMessage: EmSyncMessage, jsonObject: JSONObject) {
        // Listed keys are left out of the copy; every other ext entry keeps its source name.
        val filterList = listOf("fromid", "from", "fheadimg", "theadimg", "to", "groupname")
        emMessage.ext.entries.forEach {
            val key = it.key
            val value = it.value
            if (key !in filterList) {
                // String values that validate as JSON are parsed, so a value like "{\"a\":1}" is
                // stored as a nested object rather than as text.
                if (value is String && JSONValidator.from(value).validate()) {
                    jsonObject[key] = JSON.parse(value.toString())
                } else {
                    jsonObject[key] = value
                }
            }
        }
    }
}
