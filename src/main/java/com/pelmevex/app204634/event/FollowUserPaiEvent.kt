package com.pelmevex.app204634.event

/**
 * 用户关注状态pai刷新事件
 */
data class FollowUserPaiEvent(
    // 当前关注的${ uid }
    var followUid : Int,

    // 当前关注状态${ 1 关注, 0 取消关注 }
    var isFollow : Int
)
