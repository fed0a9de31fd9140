/*
 * Declares Retrofit calls to an external ad service. Each call uses an absolute URL, so the
 * client's base URL is ignored. getUuid posts a member's profile, device and location details and
 * gets back a uuid wrapped in CloudAdBaseEntity. The other two calls each take a uuid string along
 * with a site id, an ad type and a page, to fetch ad content or to report a hit.
 */
package com.pelmevex.app204634.apiservice

import com.pelmevex.app204634.entity.cloudad.AdContentEntity
import com.pelmevex.app204634.entity.cloudad.CloudAdBaseEntity
import com.pelmevex.app204634.entity.cloudad.CloudAdUuidEntity
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CloudAdService {
    /**
     * This is a form-encoded POST, so every parameter goes in the body; the device argument is
     * sent under the field name umid.
     */
    @FormUrlEncoded
    @POST("https://ad.adcloud.example/v1_0/ad/member")
    fun getUuid(
        @Field("site_id") site_id: Int,
        @Field("user_id") user_id: Int,
        @Field("gender") gender: Int,
        @Field("mobile") mobile: String,
        @Field("birthday") birthday: String,
        @Field("system") system: Int,
        @Field("umid") device: String,
        @Field("device_name") device_name: String,
        @Field("prov") prov: String,
        @Field("city") city: String,
        @Field("district") district: String,
        @Field("lng") lng: String,
        @Field("lat") lat: String,
    ): retrofit2.Call<CloudAdBaseEntity<CloudAdUuidEntity>>

    @GET("https://ad.adcloud.example/v1_0/ad/view")
    fun getAdContent(
        @Query("site_id") site_id: Int,
        @Query("ad_type") ad_type: Int,
        @Query("page") page: Int,
        @Query("uuid") uuid: String
    ): retrofit2.Call<CloudAdBaseEntity<AdContentEntity>>

    /**
     * The payload type is Void, so only the CloudAdBaseEntity wrapper is parsed from the reply.
     */
    @FormUrlEncoded
    @POST("https://ad.adcloud.example/v1_0/ad/hit")
    fun adStatistics(
        @Field("site_id") site_id: Int,
        @Field("ad_id") user_id: Int,
        @Field("ad_type") ad_type: Int,
        @Field("page") page: Int,
        @Field("uuid") uuid: String,
    ): retrofit2.Call<CloudAdBaseEntity<Void>>


}
