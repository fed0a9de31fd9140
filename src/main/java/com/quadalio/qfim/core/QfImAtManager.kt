/*
 * Maps @mention nicknames to uids while a message is composed, turns the text into a JSON array of
 * mentioned uids, and clears a conversation's @ flag.
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSONArray
import com.quadalio.qfim.db.ImDB
import com.miterix.dbhelper.model.im.QfConversation

object QfImAtManager {

    private val atBackMap = HashMap<String, String>()

    fun addBack(nickname: String, uid: String) {
        atBackMap[nickname] = uid
    }

    fun generateJsonArray(content: String): JSONArray {
        val array = JSONArray()
        for ((key, value) in atBackMap) {
            // A mention must end with a space: with Tom→"42", "hi @Tom ok" yields ["42"], but "hi
            // @Tom" yields nothing.
            if (content.contains("@$key ")) {
                array.add(value)
            }
        }
        return array
    }

    fun remove(nickname: String): String? {
        return atBackMap.remove(nickname.trim().replace("@", ""))
    }

    fun clear() {
        atBackMap.clear()
    }

    fun removeConversationAt(conversation: QfConversation?) {
        if (conversation != null && conversation.type != 1 && conversation.hasAt == 1) {
            conversation.hasAt = 0
            ImDB.updateConversation(conversation)
        }
    }

}
