/*
 * Retrofit definition of the bullet-list GET used by LookLiveActivity.getBulletData, with room id,
 * live id and play_time sent as query parameters.
 */
package com.pelmevex.app204634.activity.live

import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.live.LiveBulletEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * 看直播页的弹幕列表（直播中取最新的，回放按 play_time 往后取）
 */
interface LookLiveService {
    @GET("live/room/bullet-list")
    fun bulletList(@Query("room_id") room_id: Int,
                   @Query("live_id") live_id: Int,
                   @Query("play_time") play_time: Long): Call<BaseEntity<List<LiveBulletEntity>>>
}
