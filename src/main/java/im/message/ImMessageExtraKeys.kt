/*
 * Holds string keys for sender, recipient, notification, red-packet and quoted-message fields in a
 * message's extra JSON.
 */
package im.message

/** 消息 extra 常用 key */
object ImMessageExtraKeys {
    const val FROM_UID = "from_uid"
    const val FROM_NICKNAME = "from_nickname"
    const val FROM_AVATAR = "from_avatar"
    const val TO_UID = "to_uid"
    const val TO_NICKNAME = "to_nickname"
    const val TO_AVATAR = "to_avatar"
    const val NEED_NOTIFICATION = "need_notification"
    const val RED_PACKET = "red_packet"
    const val EM_IGNORE_NOTIFICATION = "em_ignore_notification"
    const val REFERENCE_MESSAGE = "reference_message"

    /**
     * Keeps the red-packet id, text and status keys nested, so callers read them as
     * RedPacketKeys.RED_PACKET_ID and so on.
     */
    object RedPacketKeys {
        const val RED_PACKET_ID = "red_packet_id"
        const val RED_PACKET_MSG = "red_packet_msg"
        const val RED_PACKET_STATUS = "red_packet_status"
    }
}
