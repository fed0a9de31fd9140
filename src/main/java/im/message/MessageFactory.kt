/*
 * Builds local QfMessage objects for outgoing and incoming IM messages. Both builders write a JSON
 * extra string with keys from ImMessageExtraKeys and GroupMessageKeys, and they place the current
 * user's uid, nickname and avatar on the sending or receiving side. createSentMessage wraps
 * buildMessage and then overrides its status fields.
 */
package im.message

import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.QfImAtManager
import com.quadalio.qfim.core.IMCore
import com.miterix.dbhelper.model.im.QfMessage

object MessageFactory {

    fun createSentMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imToUid: String,
        toUid: String,
        toUsername: String,
        toHeadImage: String
    ): QfMessage {
        // The message from buildMessage is then marked with send_status and status set to 2.
        return buildMessage(conversationType, type, content, imToUid, toUid, toUsername, toHeadImage).apply {
            send_status = 2
            this.status = 2
        }
    }

    fun buildMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imToUid: String,
        toUid: String,
        toUsername: String,
        toHeadImage: String
    ): QfMessage {
        val extraJsonObject = JSONObject().apply {
            put(ImMessageExtraKeys.FROM_UID, IMCore.getCurrentUser().uid)
            put(ImMessageExtraKeys.FROM_NICKNAME, IMCore.getCurrentUser().username)
            put(ImMessageExtraKeys.FROM_AVATAR, IMCore.getCurrentUser().getAvatar())
            // Only conversationType 1 counts as one-to-one; every other value takes the group
            // branch.
            if (conversationType == 1) {
                put(ImMessageExtraKeys.TO_UID, toUid)
                put(ImMessageExtraKeys.TO_NICKNAME, toUsername)
                put(ImMessageExtraKeys.TO_AVATAR, toHeadImage)
            } else {
                put(GroupMessageKeys.GROUP_NAME, toUsername)
                put(GroupMessageKeys.GROUP_AVATAR, toHeadImage)
                if (type == 1) {
                    // The @ list is derived from the message text itself through QfImAtManager.
                    put(GroupMessageKeys.GROUP_AT, QfImAtManager.generateJsonArray(content))
                }
            }
        }
        // One-to-one messages target imToUid, while group messages use toUid as the target.
        val targetUid = if (conversationType == 1) imToUid else toUid
        // The id is the negated current time in milliseconds as text, so 1000 ms gives "-1000".
        // The timestamp argument reads the clock again separately.
        return QfMessage(
            (-System.currentTimeMillis()).toString(),
            conversationType,
            IMCore.getCurrentUser().getImUid(),
            targetUid,
            type,
            1,
            1,
            System.currentTimeMillis(),
            content,
            extraJsonObject.toJSONString(),
            1
        )
    }

    /**
     * Works like buildMessage for incoming messages: the sender comes from the arguments and the
     * current user is the recipient.
     */
    fun buildReceivedMessage(
        conversationType: Int,
        type: Int,
        content: String,
        imFromUid: String,
        fromUid: String,
        fromUsername: String,
        fromHeadImage: String,
        conversationId: String?
    ): QfMessage {
        val extraJsonObject = JSONObject().apply {
            put(ImMessageExtraKeys.FROM_UID, fromUid)
            put(ImMessageExtraKeys.FROM_NICKNAME, fromUsername)
            put(ImMessageExtraKeys.FROM_AVATAR, fromHeadImage)
            if (conversationType == 1) {
                put(ImMessageExtraKeys.TO_UID, IMCore.getCurrentUser().uid)
                put(ImMessageExtraKeys.TO_NICKNAME, IMCore.getCurrentUser().username)
                put(ImMessageExtraKeys.TO_AVATAR, IMCore.getCurrentUser().getAvatar())
            } else {
                put(GroupMessageKeys.GROUP_NAME, fromUsername)
                put(GroupMessageKeys.GROUP_AVATAR, fromHeadImage)
                if (type == 1) {
                    put(GroupMessageKeys.GROUP_AT, QfImAtManager.generateJsonArray(content))
                }
            }
        }
        // In a group, the sender's uid, name and avatar fill the target and group fields.
        val toUid = if (conversationType == 1) IMCore.getCurrentUser().getImUid() else fromUid
        return QfMessage(
            (-System.currentTimeMillis()).toString(),
            conversationType,
            imFromUid,
            toUid,
            type,
            2,
            2,
            System.currentTimeMillis(),
            content,
            extraJsonObject.toJSONString(),
            0,
            conversationId
        )
    }
}
