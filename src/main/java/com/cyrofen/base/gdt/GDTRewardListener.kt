package com.cyrofen.base.gdt

//激励视频监听器
interface GDTRewardListener : GDTAdListener {
    /**
     * 广告数据拉取成功的回调
     */
    fun onADLoad(rewardVideo: Any)

    /**
     * 视频缓存成功的回调
     */
    fun onVideoCached(rewardVideo: Any)

    /**
     * 广告展示后奖励验证成功回调
     */
    fun onReward()

    /**
     * 视频广告播放完成的回调
     */
    fun onVideoComplete()

    /**
     * 广告加载失败
     * @param error
     */
    fun onError(error: Error)

}
