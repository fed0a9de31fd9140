package com.cyrofen.base.entity

/**
 * 动态“更多”操作弹窗的数据：内容类型与 id、作者及关注状态
 */
data class MixInfoOptionEntity(
    var targetType: Int,
    var targetId: Int,
    var sideId: Int,
    var isFollowed: Int,
    var userId: Int,
    var userName: String?,
    var userAvatar: String?
)
