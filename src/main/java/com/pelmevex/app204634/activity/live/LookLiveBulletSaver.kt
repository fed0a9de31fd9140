/*
 * Turns a fetched page of bullets into barrage entries and files each new one in barrageByTime
 * under its play time in whole seconds. Bullets whose id is already in the barrage adapter are
 * skipped. It also records the last bullet's play time in playTime and the second-to-last seconds
 * key in previousPlayTime. When liveType is 1, new entries also go into liveMessages, are pushed
 * to the chat list on the main thread, and getBulletData is scheduled again ten seconds later, so
 * polling continues.
 */
package com.pelmevex.app204634.activity.live

import com.pelmevex.app204634.entity.live.LiveBarrageEntity
import com.pelmevex.app204634.entity.live.LiveBulletEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.pelmevex.app204634.util.live.StartLiveUtil

/**
 * 弹幕缓存
 */
suspend fun LookLiveActivity.saveBulletData(bulletList: List<LiveBulletEntity>, liveMessages: MutableList<LiveBarrageEntity>) {
    for ((i, bullet) in bulletList.withIndex()) {
        // A null adapter or list counts as "not present", so the bullet is added.
        val existInAdapter = barrageAdapter?.list?.any { it.id == bullet.id } ?: false
        if (!existInAdapter) {
            // Stays empty unless the first tag group's text contains "LV" or "lv"; a failure while
            // reading the tags also leaves it empty.
            var levelText = ""
            try {
                bullet.user?.tags?.let { tags ->
                    tags.groups?.let { groups ->
                        if (groups.isNotEmpty()) {
                            levelText = groups[0]?.text ?: ""
                            // 只保留带 LV 标识的等级文本
                            if (!levelText.contains("LV") && !levelText.contains("lv")) {
                                levelText = ""
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val entity = LiveBarrageEntity(
                bullet.id, barrageType, bullet.room_id, levelText,
                bullet.user?.username, bullet.content, "", "",
                bullet.user?.uid
            )
            if (liveType == 1) {
                liveMessages.add(entity)
            }

            // For example, a play_time of 12500 ms gives key 12; a null play_time is filed under
            // key 0.
            val secondsKey = (bullet.play_time ?: 0L) / 1000
            if (barrageByTime.containsKey(secondsKey)) {
                val barrages = barrageByTime[secondsKey]!!
                barrages.add(entity)
                barrageByTime[secondsKey] = barrages
            } else {
                val barrages = ArrayList<LiveBarrageEntity>()
                barrages.add(entity)
                barrageByTime[secondsKey] = barrages
            }
        }


        // playTime comes from the last bullet even when that bullet was skipped as a duplicate.
        if (i == bulletList.size - 1) {
            playTime = bullet.play_time ?: 0L
        }
    }

    try {
        // Which key counts as second-to-last depends on the iteration order of barrageByTime's
        // keys.
        val times = ArrayList(barrageByTime.keys)
        if (times.size > 1) {
            previousPlayTime = times[times.size - 2].toLong()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

    withContext(Dispatchers.Main) {
        if (liveType == 1) {
            StartLiveUtil.updateBullet(this@saveBulletData, liveMessages, barrageAdapter, binding.rvChatLooklive, mHandler)
            mHandler?.postDelayed({
                getBulletData()
            }, 10000L)
        }
    }
}
