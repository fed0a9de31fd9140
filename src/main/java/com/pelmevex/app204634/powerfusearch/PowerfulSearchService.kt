/*
 * Retrofit endpoints for search: keyword suggestions by keyword and feed id, the ranked top
 * searches, and a stats call that counts a keyword search. Each returns an unstarted Call of
 * BaseEntity, so callers must enqueue or execute it.
 */
package com.pelmevex.app204634.powerfusearch

import com.pelmevex.app204634.powerfusearch.entity.InfoFlowTopSearchEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface PowerfulSearchService {
    @GET("search/relate-search")
    fun getSearchRecommendData(@Query("keyword") keyword: String?, @Query("feed_id") feed_id: Int): Call<BaseEntity<List<String>>>

    @GET("search/rank")
    fun getTopSearchData(): Call<BaseEntity<InfoFlowTopSearchEntity>>

    // 统计搜索次数
    @GET("search/stats")
    fun searchStats( @Query("keyword") keyword: String): Call<BaseEntity<Any>>
}
