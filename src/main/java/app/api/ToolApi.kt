/*
 * Retrofit calls for file download, content filter checks, Qiniu video compression and its
 * processing status, and posting JSON to arbitrary URLs.
 */
package app.api

import com.alibaba.fastjson.JSONObject
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.HasFilterEntity
import com.cyrofen.base.entity.QiNiuCompressInfo
import com.cyrofen.base.entity.QiNiuCompressResult
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ToolApi {
    @GET
    @Streaming
    fun downloadFile(@Url url: String?): Call<ResponseBody>?

    @POST("tool/has-filter")
    fun checkFilter(
        @Query("type") type: String?,
        @Query("content") content: String?
    ): Call<BaseEntity<HasFilterEntity>>?

    @POST("tool/qiniu-video-compress")
    fun compressVideo(@Body params: Map<String, @JvmSuppressWildcards Any?>):Call<BaseEntity<QiNiuCompressResult>>
    @POST("tool/qiniu-pfop")
    fun queryQiniuPfop(@Body params: Map<String, @JvmSuppressWildcards Any?>):Call<BaseEntity<QiNiuCompressInfo>>

    @POST
    fun postJson(@Url url:String,@Body jsonObject: JSONObject): Call<String>

}
