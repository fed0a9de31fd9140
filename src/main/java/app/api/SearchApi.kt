/*
 * Retrofit calls for search ranking, related-keyword suggestions for a feed item, and keyword
 * statistics, each returned as a Call.
 */
package app.api

import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.powerfusearch.entity.InfoFlowTopSearchEntity
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {

    @GET("search/rank")
    fun fetchSearchRank(): Call<BaseEntity<InfoFlowTopSearchEntity>>

    /**
     * A null keyword makes Retrofit omit that query parameter.
     */
    @GET("search/relate-search")
    fun fetchRelateSearch(
        @Query("keyword") keyword: String?, @Query("feed_id") feed_id: Int
    ): Call<BaseEntity<List<String>>>

    @GET("search/stats")
    fun fetchSearchStats(@Query("keyword") keyword: String): Call<BaseEntity<Any>>

}
