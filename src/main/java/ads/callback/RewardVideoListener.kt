/*
 * Extends GDTAdListener with rewarded-video events for load, error, ready, playback completion and
 * close.
 */
package ads.callback

import com.cyrofen.base.gdt.GDTAdListener

interface RewardVideoListener : GDTAdListener {
    fun onRewardVideoLoad(rewardVideo: Any)
    fun onRewardVideoError(error: Error)
    fun onVideoComplete()
    fun onRewardVideoClosed()
    fun onRewardVideoReady(rewardVideo: Any)
}
