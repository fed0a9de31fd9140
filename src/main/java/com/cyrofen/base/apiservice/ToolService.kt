/*
 * Declares Retrofit calls for an upload token, a tool/download-token lookup and a JSON log post;
 * each only builds a Call that sends nothing until it is executed or enqueued.
 */
package com.cyrofen.base.apiservice

import com.alibaba.fastjson.JSONObject
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.PrivateUrlsEntity
import com.cyrofen.base.entity.UploadTokenEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ToolService {
    /**
     * 获取上传凭证
     */
    @GET("tool/upload-token")
    fun getUploadToken(@Query("type") type :Int,
                  @Query("mine_type") mine_type: String?,
                  @Query("multi") multi :Int,
                  @Query("position") position: String?) : Call<BaseEntity<UploadTokenEntity.Data>>



    /**
     * 获取OSS图片的下载地址
     */
    @POST("tool/download-token")
    fun getQiNiuFullPath(@Body params: Map<String, @JvmSuppressWildcards Any?>): Call<BaseEntity<PrivateUrlsEntity?>?>

    /**
     * 发起打点请求
     */
    @POST
    fun sendLogNotification(@Url url: String, @Body jsonObject: JSONObject) : Call<String>
}
