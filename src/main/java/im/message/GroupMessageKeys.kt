/*
 * Holds string keys for group-chat fields in a message's extra JSON; the FROM_ values match those
 * in ImMessageExtraKeys.
 */
package im.message

/** 群聊消息常用 key */
object GroupMessageKeys {
    const val FROM_UID = "from_uid"
    const val FROM_NICKNAME = "from_nickname"
    const val FROM_AVATAR = "from_avatar"
    const val GROUP_NAME = "group_name"
    const val GROUP_AVATAR = "group_avatar"
    const val GROUP_AT = "group_at"
    const val GROUP_NOTICE = "group_notice"
}
