/*
 * Wraps an optional list of recommended feed items; the list defaults to null, so the class can be
 * built with no arguments.
 */
package com.pelmevex.app204634.entity.follow

import com.pelmevex.app204634.entity.MyFriendsEntity

data class FollowRecommendEntity(
    var list: List<MyFriendsEntity.FeedBean>? = null
)
