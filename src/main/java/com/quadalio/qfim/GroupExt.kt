/*
 * JSON key names for a message's extension object; MessageCreator writes the sender keys on every
 * message and the group keys only for conversations other than single chat.
 */
package com.quadalio.qfim

object GroupExt {
    /**
     * 群名称
     */
    const val GROUP_NAME = "group_name"

    /**
     * 群头像
     */
    const val GROUP_AVATAR = "group_avatar"

    /**
     * 群公告
     */
    const val GROUP_NOTICE = "group_notice"

    /**
     * 群@谁
     */
    const val GROUP_AT = "group_at"

    /**
     * 发送者昵称
     */
    const val FROM_NICKNAME = "from_nickname"

    /**
     * 发送者头像
     */
    const val FROM_AVATAR = "from_avatar"

    /**
     * 发送者id
     */
    const val FROM_UID = "from_uid"
}
