package com.pelmevex.app204634.entity.video

/**
 * All four ints are required and non-null. time counts seconds, and mode is 1 or 2.
 */
data class VideoLogEntity(
        /*Feed ID*/
        var feed_id: Int,
        /*关联项目ID*/
        var relate_id: Int,
        /*视频类型 1点播 2轮播*/
        var mode: Int,
        /*播放时长 秒*/
        var time: Int

)
