package com.cyrofen.base.entity

/**
 * 信息流条目操作弹窗（管理、举报、关注）的数据：目标类型和id、作者及其关注状态
 */
data class MixInfoOptionEntity(
    val targetType: Int,
    val targetId: Int,
    val id: Int,
    var isFollowed: Int,
    val userId: Int,
    val userName: String?,
    val userAvatar: String?
)
