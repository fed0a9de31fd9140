/*
 * Declares assorted Retrofit endpoints: push-token upload, remote version check, share-word check,
 * weather and city details, upload-token retrieval, and two calls to URLs the caller supplies.
 * Most send form fields and decode into a BaseEntity wrapper. getPaiLocationPoi and getCcbRoute
 * instead take a full URL and decode the response body straight into their own entity.
 */
package app.api;

import com.cyrofen.base.entity.UploadTokenEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CcbRouteEntity;
import com.pelmevex.app204634.entity.CheckShareWordEntity;
import com.pelmevex.app204634.entity.CheckVersionEntity;
import com.cyrofen.base.entity.PaiLocationPoiEntity;
import com.pelmevex.app204634.entity.weather.Weather15DayEntity;
import com.pelmevex.app204634.entity.weather.WeatherCityEntity;
import com.pelmevex.app204634.entity.weather.WeatherDetailDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;

public interface MiscApi {
    /**
     * Same endpoint as uploadPushTokenBasic, but this one adds caller-supplied headers through the
     * HeaderMap map.
     */
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> uploadPushToken(@HeaderMap Map<String, String> headers,
                                           @Field("umeng_token") String umeng_token,
                                           @Field("umid") String device_token,
                                           @Field("is_allow_push") int is_allow_push);

    /**
     * Here and in uploadPushToken, the device_token argument is sent under the form key umid.
     */
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> uploadPushTokenBasic(@Field("umeng_token") String umeng_token,
                                                @Field("umid") String device_token,
                                                @Field("is_allow_push") int is_allow_push);

    /**
     * version_code_out is a String and is left out of the body when null, while cpu_type is always
     * sent.
     */
    @FormUrlEncoded
    @POST("site/update-remote")
    Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> checkRemoteVersion(@Field("version_code_out") String version_code_out,
                                                                             @Field("cpu_type") int cpu_type);


    @FormUrlEncoded
    @POST("site/check-share-word")
    Call<BaseEntity<CheckShareWordEntity.DataBean>> checkShareWord(@Field("word") String word);

    @FormUrlEncoded
    @POST("tool/city-weather-detail")
    Call<BaseEntity<WeatherDetailDataEntity>> getWeatherDetail(@Field("name") String name, @Field("area_code") String area_code);

    @FormUrlEncoded
    @POST("tool/city-weather-more")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Field("name") String name, @Field("area_code") String area_code);

    /**
     * type and multi are ints and are always sent, and the mime_type argument goes out under the
     * query key mine_type.
     */
    @GET("tool/upload-token")
    Call<BaseEntity<UploadTokenEntity.Data>> getUploadToken(@Query("type") int type,
                                                            @Query("mine_type") String mime_type,
                                                            @Query("multi") int multi);

    @FormUrlEncoded
    @POST("tool/city-more")
    Call<BaseEntity<WeatherCityEntity.DataBean>> getCityWeatherInfo(@Field("name") String name, @Field("area_code") String area_code);

    /**
     * The whole address comes from the url argument and no BaseEntity wrapper is expected, so the
     * body must match PaiLocationPoiEntity itself.
     */
    @GET
    Call<PaiLocationPoiEntity> getPaiLocationPoi(@Url String url);

    /**
     * Retrofit appends device, mobile, type and linkid to the query of the supplied url, and drops
     * a null mobile or linkid.
     */
    @GET
    Call<CcbRouteEntity> getCcbRoute(@Url String url,
                                     @Query("device") int device,
                                     @Query("mobile") String mobile,
                                     @Query("type") int type,
                                     @Query("linkid") String linkid);

}
