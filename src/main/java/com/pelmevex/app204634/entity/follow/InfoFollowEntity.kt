/*
 * Pairs one Content feed item with its author, address, like and reply counts, and an optional
 * retweet, summary and top comment.
 */
package com.pelmevex.app204634.entity.follow

import com.pelmevex.app204634.entity.common.CommonUserEntity
import com.cyrofen.base.entity.follow.TopComment
import com.cyrofen.base.entity.pai.PaiZhuanFaEntity

/**
 * is_like, like_num and reply_num are the only mutable fields, so they can be changed in place.
 * Both counts are strings and may be null.
 */
data class InfoFollowEntity(
    val address: Address?,
    val feed: Content,
    /**
     * 是否喜欢
     */
    var is_like: Int,

    /**
     * 喜欢数
     */
    var like_num: String?,

    /**
     * 评论数
     */
    var reply_num: String?,
    val target_id: Int,
    val target_type: Int,
    val user: CommonUserEntity,
    val retweet: PaiZhuanFaEntity? = null,
    val summary: String? = null,
    val top_comment: TopComment? = null
)
