/*
 * Declares one Retrofit GET, relative to the base URL, that pages through recommended users for a
 * given scene and returns them wrapped in BaseEntity.
 */
package com.pelmevex.app204634.apiservice

import com.pelmevex.app204634.entity.follow.FollowRecommendEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface FollowInfoFlowService {
    @GET("follow/recommend-users")
    fun getRecommendUsers(
        @Query("page") page :Int,
        @Query("limit") limit : Int,
        @Query("scene") scene:Int
    ): retrofit2.Call<BaseEntity<FollowRecommendEntity>>

}
