/*
 * Event object holding a followed user's id and a follow flag, 1 to follow and 0 to unfollow.
 */
package com.pelmevex.app204634.event

/**
 * 关注用户
 */
class FollowGuyEvent {

    // 关注的用户id
    var toUid = "0"

    // 1 关注  0取消关注
    var isFollow = 0

    constructor(toUid: String = "0", isFollow: Int = 0) {
        this.toUid = toUid
        this.isFollow = isFollow
    }
}
