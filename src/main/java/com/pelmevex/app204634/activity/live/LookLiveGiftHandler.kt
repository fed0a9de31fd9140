/*
 * Handles an incoming gift unless its id is already in the barrage list. Gifts sent by other users
 * get a gift popup. When the gift has a sender, the gift leaderboard is updated and scrolled. A
 * barrage entry built from the gift is then appended to the chat list.
 */
package com.pelmevex.app204634.activity.live

import com.pelmevex.app204634.entity.live.LiveGiftEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.pelmevex.app204634.util.live.StartLiveUtil
import com.pelmevex.app204634.util.live.WebSocketUtil

/**
 * 礼物弹幕处理
 */
fun LookLiveActivity.handleGift(gift: LiveGiftEntity) {
    val shouldSkip = WebSocketUtil.isCheckExist(gift.id, barrageAdapter?.list)
    if (!shouldSkip) {
        // A gift with no sender counts as not sent by the current user, so its popup still shows.
        val isSelfSend = gift.send_user?.let { it.uid == UserDataUtils.getInstance().uid } ?: false
        if (!isSelfSend) {
            StartLiveUtil.showGift(
                gift.send_user?.avatar,
                gift.send_hint,
                gift.send_user?.username,
                gift.cover,
                gift.num?.toInt(),
                supportFragmentManager
            )
        }

        gift.send_user?.let {
            StartLiveUtil.updateGift(this@handleGift, it, giftUser, leaderboardAdapter)
            scrollToLeft()
        }

        // Unlike bullets, this uses the first tag group's text without an LV check, and the result
        // may be null.
        val levelText = gift.send_user?.tags?.let { tags ->
            tags.groups?.let { groupsNotNull ->
                if (groupsNotNull.isNotEmpty()) {
                    groupsNotNull[0]?.text
                } else null
            }
        }

        val barrages = StartLiveUtil.getBarrage(
            gift.id,
            gift.room_id,
            gift.send_user?.username,
            levelText,
            gift.send_hint,
            gift.num,
            gift.cover,
            gift.send_user?.uid
        )
        StartLiveUtil.updateBullet(this@handleGift, barrages, barrageAdapter, binding.rvChatLooklive, mHandler)
    }
}
