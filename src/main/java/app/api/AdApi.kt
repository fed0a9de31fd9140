/*
 * Retrofit calls to an external ad platform for listing ads, reporting ad hits and registering ad
 * members. Each path is an absolute URL, which Retrofit uses in place of the configured base URL.
 * All methods return Call, so callers choose between execute and enqueue.
 */
package app.api

import com.pelmevex.app204634.entity.cloudad.AdContentEntity
import com.pelmevex.app204634.entity.cloudad.CloudAdBaseEntity
import com.pelmevex.app204634.entity.cloudad.CloudAdUuidEntity
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AdApi {
    /**
     * Fetches one page of ads for a site and ad type, identifying the device by uuid.
     */
    @GET("https://ad.adplatform.example/v1_0/ad/view")
    fun fetchAds(
        @Query("site_id") site_id: Int,
        @Query("ad_type") ad_type: Int,
        @Query("page") page: Int,
        @Query("uuid") uuid: String
    ): Call<CloudAdBaseEntity<AdContentEntity>>

    /**
     * Form-encoded hit report whose Void payload leaves only the wrapper fields to read.
     */
    @FormUrlEncoded
    @POST("https://ad.adplatform.example/v1_0/ad/hit")
    fun postAdHit(
        @Field("site_id") site_id: Int,
        @Field("ad_id") user_id: Int,
        @Field("ad_type") ad_type: Int,
        @Field("page") page: Int,
        @Field("uuid") uuid: String
    ): Call<CloudAdBaseEntity<Void>>

    /**
     * 注册广告会员
     */
    @FormUrlEncoded
    @POST("https://ad.adplatform.example/v2/ad/member")
    fun registerMember(
        @Field("site_id") site_id: String,
        @Field("user_id") user_id: String,
        @Field("gender") gender: String,
        @Field("mobile") mobile: String,
        @Field("birthday") birthday: String,
        @Field("system") system: String,
        @Field("umid") device: String,
        @Field("device_name") device_name: String,
        @Field("prov") prov: String?,
        @Field("city") city: String?,
        @Field("district") district: String?,
        @Field("lng") lng: String?,
        @Field("lat") lat: String?
    ): Call<CloudAdBaseEntity<CloudAdUuidEntity>>
}
