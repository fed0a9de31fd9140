/*
 * Declares Retrofit calls for live rooms: listing and editing goods, creating, updating, deleting,
 * entering, exiting, viewing, liking and commenting. Every method except giftlist takes a @Url, so
 * the caller supplies the endpoint path at call time. Several operations have overloads that
 * differ only by an extra live_id field, so a caller can send either a room id alone or a room id
 * plus a live id. All responses are wrapped in BaseEntity.
 */
package com.pelmevex.app204634.apiservice

import com.pelmevex.app204634.entity.forum.RankInfoEntity
import com.pelmevex.app204634.entity.live.LiveEntity
import com.pelmevex.app204634.entity.live.LiveGoodsEntity
import com.cyrofen.base.entity.BaseEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveService {
    /**
     * A GET to a caller-supplied URL, with live_id appended as a query parameter.
     */
    @GET
    fun livegoods(@Url url:String,@Query("live_id") live_id:Int):Call<BaseEntity<List<LiveGoodsEntity>>>
    /**
     * Sends every setup field form-encoded, including the coordinates as doubles and start_time as
     * a string, and returns a LiveEntity in the response.
     */
    @FormUrlEncoded
    @POST
    fun createlive(@Url url:String,@Field("title")title:String,@Field("cover")cover:String,@Field("introduce")introduce:String,@Field("city")city:String,@Field("address")address:String,@Field("longitude")longitude:Double,@Field("latitude")latitude:Double,@Field("type")type:Int,@Field("start_time")start_time:String,@Field("device_token")device_token:String):Call<BaseEntity<LiveEntity>>
    /**
     * Sends only title, cover and introduce as fields; no id field is included in this form.
     */
    @FormUrlEncoded
    @POST
    fun updateliveinfo(@Url url: String,
                       @Field("title")title:String,
                       @Field("cover")cover:String,
                       @Field("introduce")introduce:String):Call<BaseEntity<LiveEntity>>
    @FormUrlEncoded
    @POST
    fun addgoods(@Url url: String,
                 @Field("live_id")live_id:Int,
                       @Field("store_product_ids[]")store_product_ids:IntArray):Call<BaseEntity<String>>
    @FormUrlEncoded
    @POST
    fun deletegoods(@Url url: String,
                 @Field("live_id")live_id:Int,
                       @Field("store_product_id")store_product_id:Int):Call<BaseEntity<String>>

    @POST
    fun deletelive(@Url url: String):Call<BaseEntity<LiveEntity>>

    /**
     * Kotlin picks the overload by argument count, so passing a live_id switches to the four-field
     * request. The three-field form sends only device_token and room_id.
     */
    @FormUrlEncoded
    @POST
    fun enterlive(@Url url: String,
                  @Field("device_token")device_token:String,
                  @Field("room_id")room_id:Int):Call<BaseEntity<LiveEntity>>
    @FormUrlEncoded
    @POST
    fun enterlive(@Url url: String,
                  @Field("device_token")device_token: String,
                  @Field("room_id")room_id:Int,
                  @Field("live_id")live_id:Int):Call<BaseEntity<LiveEntity>>
    @FormUrlEncoded
    @POST
    fun exitlive(@Url url: String,
                  @Field("device_token")device_token:String,
                  @Field("room_id")room_id:Int):Call<BaseEntity<String>>
    @FormUrlEncoded
    @POST
    fun exitlive(@Url url: String,
                  @Field("device_token")device_token:String,
                  @Field("room_id")room_id:Int,
                 @Field("live_id")live_id:Int):Call<BaseEntity<String>>

    @GET
    fun looklive(@Url url: String):Call<BaseEntity<LiveEntity>>

    /**
     * num is sent as an int field carrying the like count; the second overload adds live_id to the
     * same form.
     */
    @FormUrlEncoded
    @POST
    fun like(@Url url: String,
                  @Field("room_id")room_id:Int,
                  @Field("num")num:Int):Call<BaseEntity<LiveEntity>>
    @FormUrlEncoded
    @POST
    fun like(@Url url: String,
             @Field("room_id")room_id:Int,
             @Field("num")num:Int,
             @Field("live_id")live_id:Int):Call<BaseEntity<LiveEntity>>
    @GET("reward/reward-list")
    fun giftlist(@Query("id")id:Int,
             @Query("type")type:Int,
             @Query("page")page:Int):Call<BaseEntity<RankInfoEntity>>

    @FormUrlEncoded
    @POST
    fun comment(@Url url: String,
                @Field("room_id")room_id:Int,
                @Field("content")content:String):Call<BaseEntity<String>>
    @FormUrlEncoded
    @POST
    fun comment(@Url url: String,
                @Field("room_id")room_id:Int,
                @Field("content")content:String,
                @Field("live_id")live_id:Int):Call<BaseEntity<String>>


}
