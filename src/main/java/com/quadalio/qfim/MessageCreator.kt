/*
 * Builds QfMessage objects for outgoing and incoming chat messages. Both builders fill a fastjson
 * extension object with the sender's details, plus either the peer's details (conversationType 1,
 * single chat) or a group name and avatar, then store it serialized in the message. The current
 * user's id, name, avatar and account all come from UserDataUtils. createLocalSendMessage reuses
 * createMessage and only overwrites two status fields afterwards.
 */
package com.quadalio.qfim

import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.core.QfImAtManager
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.utils.UserDataUtils

object MessageCreator {


    /**
     * 发送的消息体
     */
    fun createMessage(conversationType: Int, type: Int, content: String, imToUid: String, toUid: String, toUsername: String, toHeadImage: String): QfMessage {
        val exts = JSONObject().apply {
            put(GroupExt.FROM_UID, UserDataUtils.getInstance().uid)
            put(GroupExt.FROM_NICKNAME, UserDataUtils.getInstance().userName)
            put(GroupExt.FROM_AVATAR, UserDataUtils.getInstance().faceurl)
            // 会话类型 1：单聊
            if (conversationType == 1) {
                put("to_uid", toUid)
                put("to_nickname", toUsername)
                put("to_avatar", toHeadImage)
            } else {
                // 群聊
                put(GroupExt.GROUP_NAME, toUsername)
                put(GroupExt.GROUP_AVATAR, toHeadImage)
                // 群聊艾特谁
                if (type == 1) {
                    // The @ list is derived from the message text, and only when type is 1.
                    put(GroupExt.GROUP_AT, QfImAtManager.generateJsonArray(content))
                }
            }
        }
        // The id is the negated current time in milliseconds, e.g. 1000 becomes "-1000"; the
        // timestamp argument reads the clock again, so the two can differ.
        return QfMessage("${-System.currentTimeMillis()}",
                conversationType,
                UserDataUtils.getInstance().easeAccount,
                if (conversationType == 1) imToUid else toUid,
                type,
                1,
                1,
                System.currentTimeMillis(),
                content,
                exts.toJSONString(),
                1
        )
    }


    /**
     * 接收消息体
     */
    fun createReceiveMessage(conversationType: Int, type: Int, content: String, imFromUid: String, fromUid: String, fromUsername: String, fromHeadImage: String, conversationId: String?): QfMessage {
        val exts = JSONObject().apply {
            put(GroupExt.FROM_UID, fromUid)
            put(GroupExt.FROM_NICKNAME, fromUsername)
            put(GroupExt.FROM_AVATAR, fromHeadImage)
            // 会话类型 1：单聊
            if (conversationType == 1) {
                put("to_uid", UserDataUtils.getInstance().uid)
                put("to_nickname", UserDataUtils.getInstance().userName)
                put("to_avatar", UserDataUtils.getInstance().faceurl)
            } else {
                // 群聊
                put(GroupExt.GROUP_NAME, fromUsername)
                put(GroupExt.GROUP_AVATAR, fromHeadImage)
                // 群聊艾特谁
                if (type == 1) {
                    put(GroupExt.GROUP_AT, QfImAtManager.generateJsonArray(content))
                }
            }
        }
        return QfMessage("${-System.currentTimeMillis()}",
                conversationType,
                imFromUid,
                if (conversationType == 1) UserDataUtils.getInstance().easeAccount else fromUid,
                type,
                2,
                2,
                System.currentTimeMillis(),
                content,
                exts.toJSONString(),
                0,
                conversationId
        )
    }


    /**
     * 创建本地发送的消息，并设置其发送状态和消息状态。
     */
    fun createLocalSendMessage(conversationType: Int, type: Int, content: String, imToUid: String, toUid: String, toUsername: String, toHeadImage: String): QfMessage {
        return createMessage(conversationType, type, content, imToUid, toUid, toUsername, toHeadImage).apply {
            // Replaces the value 1 that createMessage set for both fields with 2.
            send_status = 2
            status = 2
        }

    }
}
