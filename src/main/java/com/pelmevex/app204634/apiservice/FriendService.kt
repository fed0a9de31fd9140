/*
 * Declares two Retrofit calls relative to the base URL. One is a form POST that drops a like for a
 * user id. The other is a paged GET of meet entries filtered by type.
 */
package com.pelmevex.app204634.apiservice

import com.pelmevex.app204634.entity.my.MyMeetEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface FriendService {
    @FormUrlEncoded
    @POST("meet/drop-like")
    fun requestDropLike(@Field("uid") uid: Int): Call<BaseEntity<Void>>


    @GET("meet/my-meet")
    fun getMyMeetList(@Query("type") type:Int, @Query("page") page:Int): Call<BaseEntity<MutableList<MyMeetEntity.MyMeetList>>>
}
