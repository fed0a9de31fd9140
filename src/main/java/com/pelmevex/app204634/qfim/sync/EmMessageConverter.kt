/*
 * Holds the shared mapping from a synced message record to a QfMessage, while subclasses supply
 * accepts and convert. toQfMessage turns the record's flags and type string into QfMessage codes,
 * builds ext JSON from renamed ext keys, then copies the remaining ext entries. Group targets come
 * from GroupNameCache, which must be filled first.
 */
package com.pelmevex.app204634.qfim.sync

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.JSONValidator
import com.pelmevex.app204634.qfim.entity.EmSyncMessage
import com.quadalio.qfim.core.QfImAtManager
import com.miterix.dbhelper.model.im.QfMessage

// Easemob 消息转换器
// 处理基础信息
abstract class EmMessageConverter {

    abstract fun accepts(emMessage: EmSyncMessage): Boolean

    abstract fun convert(emMessage: EmSyncMessage): QfMessage

    /**
     * Copies one ext value under a new key; a missing key or an empty value leaves ext untouched.
     */
    fun putExtField(
        ext: JSONObject,
        emMessage: EmSyncMessage,
        qfExtName: String,
        emMessageName: String
    ) {
        val extValue = getExtString(emMessage, emMessageName)
        if (extValue.isNotEmpty()) {
            ext[qfExtName] = extValue
        }
    }

    fun getExtString(emMessage: EmSyncMessage, key: String): String {
        return if (emMessage.ext.containsKey(key)) {
            emMessage.ext.getString(key)
        } else ""
    }

    fun toQfMessage(emMessage: EmSyncMessage): QfMessage {
        // msgType 0 gives chat type 1; any other value gives 2, which the rest of this method
        // treats as a group chat.
        val chatType = if (emMessage.msgType == 0) 1 else 2
        // Unknown type strings fall back to 1, the same code as "txt"; "file" maps to 2 like
        // "img".
        val type = when (emMessage.type) {
            "cmd" -> 0
            "txt", "custom" -> 1
            "img", "file" -> 2
            "audio" -> 3
            "video" -> 4
            "loc" -> 5
            else -> 1
        }
        val send = if (emMessage.msgDirection == 0) 1 else 0
        val readStatus = if (emMessage.isRead == 1) 2 else 1
        val timestamp = emMessage.msgTime

        var content = ""
        // Only "txt" bodies supply content, so a "custom" message is typed 1 but builds group_at
        // from an empty string.
        if (emMessage.type == "txt") {
            content = emMessage.body.getString("msg")
        }

        var fromUid = emMessage.from
        var toUid = emMessage.to
        if (chatType == 2) {
            // Without a cache entry the group target becomes an empty string, both in the
            // QfMessage and in ext to_uid.
            toUid = GroupNameCache.getGroupName(toUid)
        }

        val status = if (emMessage.status == 2) 2 else 3
        val ext = JSONObject()

        putExtField(ext, emMessage, "from_uid", "fromid")
        putExtField(ext, emMessage, "from_nickname", "from")
        putExtField(ext, emMessage, "from_avatar", "fheadimg")

        // 群消息的 to=群 ID
        ext["to_uid"] = toUid

        putExtField(ext, emMessage, "to_avatar", "theadimg")
        if (chatType == 1) {
            putExtField(ext, emMessage, "to_nickname", "to")
        } else {
            putExtField(ext, emMessage, "group_name", "groupname")
            putExtField(ext, emMessage, "group_avatar", "groupimage")
            if (type == 1) {
                ext["group_at"] = QfImAtManager.generateJsonArray(content)
            }
        }
        // This runs after the named fields, so a remaining ext key such as "to_uid" overwrites the
        // value written above.
        copyExtFields(emMessage, ext)

        return QfMessage(
            emMessage.msgId, chatType, fromUid, toUid, type, status, readStatus, timestamp,
            content, ext.toJSONString(), send
        )
    }

    // 复制其余扩展字段，JSON 字符串解析为对象后再写入
    fun copyExtFields(emMessage: EmSyncMessage, jsonObject: JSONObject) {
        val skipFields = listOf(
            "fromid", "from", "fheadimg", "theadimg", "to", "groupname"
        )
        emMessage.ext.entries.forEach { entry ->
            val extKey = entry.key
            val extValue = entry.value
            if (skipFields.contains(extKey)) return@forEach
            // Only string values are checked; a string holding valid JSON, such as {"a":1}, is
            // stored as a parsed object instead of text.
            val isJson = extValue is String && JSONValidator.from(extValue).validate()
            if (isJson) {
                jsonObject[extKey] = JSON.parse(extValue.toString())
            } else {
                jsonObject[extKey] = extValue
            }
        }
    }

}
