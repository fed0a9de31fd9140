/*
 * Groups endpoints that sit outside the main features: version check, push token upload, card-item
 * statistics logging, upload tokens, share-word checks and share callbacks, filter checks, several
 * weather queries, and two calls to absolute URLs. Most POSTs are form-encoded. requestLogCardItem
 * instead sends its list as a body serialized by the converter, and hasFilter posts with query
 * parameters only. shareSuccess also sets an explicit form Content-Type header with a UTF-8
 * charset. download and getPoi take a full URL from the caller and are the only methods not
 * wrapped in BaseEntity.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.CheckShareWordEntity;
import com.pelmevex.app204634.entity.CheckVersionEntity;
import com.pelmevex.app204634.entity.HasFilterEntity;
import com.pelmevex.app204634.entity.SharePacketEntity;
import com.pelmevex.app204634.entity.weather.Weather15DayEntity;
import com.pelmevex.app204634.entity.weather.WeatherCityEntity;
import com.pelmevex.app204634.entity.weather.WeatherDetailDataEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.PaiLocationPoiEntity;
import com.cyrofen.base.entity.UploadTokenEntity;
import com.miterix.dbhelper.model.StatisticsEntity;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Describe: 非业务类
 */
public interface OtherService {

    // TODO 检查版本
    @FormUrlEncoded
    @POST("site/update-remote")
    Call<BaseEntity<CheckVersionEntity.VersionInfoEntity>> getVersionInfo(@Field("version_code_out") String version_code_out, @Field("cpu_type") int cpu_type);

    // TODO上传友盟 DeviceToken
    @FormUrlEncoded
    @POST("home/up-token")
    Call<BaseEntity<Void>> uploadUmengDeviceToken(@Field("umeng_token") String umengToken, @Field("umid") String umid);

    //TODO 日志接口
    @POST("log/card-item")
    Call<BaseEntity<Void>> requestLogCardItem(@Body List<StatisticsEntity> entity);

    /**
     * The extension argument is sent under the mine_type query name. Type and multi are ints and
     * appear on every request, while mine_type is omitted when extension is null.
     */
    @GET("tool/upload-token")
    Call<BaseEntity<UploadTokenEntity.Data>> getUploadToken(@Query("type") int type, @Query("mine_type") String extension, @Query("multi") int multi);

    //TODO 生成分享口令
    @FormUrlEncoded
    @POST("site/check-share-word")
    Call<BaseEntity<CheckShareWordEntity.DataBean>> checkShareWord(@Field("word") String word);

    //TODO 修改分享回调
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @POST("site/share-sum")
    Call<BaseEntity<SharePacketEntity.DataEntity>> shareSuccess(@Field("id") String id, @Field("share_type") int share_type, @Field("type") int type, @Field("url") String share_url);


    //TODO 是否使用滤镜
    @POST("tool/has-filter")
    Call<BaseEntity<HasFilterEntity>> hasFilter(@Query("type") String type, @Query("content") String content);

    //TODO 获取15天的天气
    @FormUrlEncoded
    @POST("tool/city-weather-more")
    Call<BaseEntity<List<Weather15DayEntity.DataEntity>>> getWeather15Day(@Field("name") String name, @Field("area_code") String areaCode);

    //TODO 获取指定地区的天气
    @FormUrlEncoded
    @POST("tool/city-more")
    Call<BaseEntity<WeatherCityEntity.DataBean>> getWeatherCity(@Field("name") String name, @Field("area_code") String areaCode);

    //TODO 获取指定地区的天气
    @FormUrlEncoded
    @POST("tool/city-weather-detail")
    Call<BaseEntity<WeatherDetailDataEntity>> getWeatherDetail(@Field("name") String name, @Field("area_code") String areaCode);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);

    /**
     * The response at the given URL is converted straight into PaiLocationPoiEntity, with no
     * BaseEntity envelope.
     */
    @GET
    Call<PaiLocationPoiEntity> getPoi(@Url String url);
}
