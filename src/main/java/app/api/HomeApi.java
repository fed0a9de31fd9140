/*
 * Declares the Retrofit endpoints behind the home screen: tab lists and tab feeds, subject pages
 * and purchase, recommendation feeds, ads, activities, weather and startup data. Feed calls page
 * with an int page, and several also take a String cursor that Retrofit omits when null. The
 * home/tab-data feed is reached three ways: a GET with query values, a GET that also carries
 * tag_id, and a form POST that adds search. getInitStart and getInitStartAd return Flowable and
 * carry a DynamicTimeOut value of 3, and every other method returns a Call.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.base.retrofit.DynamicTimeOut;
import com.pelmevex.app204634.entity.InitStartEntity;
import com.cyrofen.base.entity.TopicAdEntity;
import com.cyrofen.base.entity.TopicSearchResult;
import com.pelmevex.app204634.entity.follow.TabInfoEntity;
import com.pelmevex.app204634.entity.gdt.RewardVideoEntity;
import com.pelmevex.app204634.entity.column.HomeColumnsEntity;
import com.cyrofen.base.entity.infoflowmodule.MyOrderEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.weather.WeatherEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import io.reactivex.Flowable;

public interface HomeApi {
    @GET(" init/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    @GET("home/tab-info")
    Call<BaseEntity<TabInfoEntity>> getTabInfo(@Query("id") int id,
                                               @Query("channel_id") int channelId);

    @GET("home/demo")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getDemoHome(@Query("page") int page);

    @GET("reward/reward-video-ad")
    Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> getRewardVideoAd(@Query("type") int type);

    /**
     * cursor is left out of the URL when null, while sid, tab_id, page and page_feed are always
     * present.
     */
    @GET("subject/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSubjectIndex(@Query("sid") int sid,
                                                                  @Query("tab_id") int tabId,
                                                                  @Query("page") int page,
                                                                  @Query("cursor") String cursor,
                                                                  @Query("page_feed") int page_feed);

    @GET("home/get-tabs")
    Call<BaseEntity<HomeColumnsEntity>> getHomeTabs();

    @GET("home/box-ad")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getBoxAd();

    /**
     * keyword is omitted when null, so the request then carries only page and sid.
     */
    @GET("subject/list")
    Call<BaseEntity<List<TopicSearchResult>>> getSubjectList(@Query("page") int page,
                                                             @Query("keyword") String keyword,
                                                             @Query("sid") int sid);

    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getActivities(@Query("page") int page);

    @GET("subject/index-ads")
    Call<BaseEntity<TopicAdEntity>> getSubjectAds(@Query("sid") int sid);

    /**
     * sid goes in a form body, and the response is read as a MyOrderEntity.
     */
    @POST("subject/buy")
    @FormUrlEncoded
    Call<BaseEntity<com.cyrofen.base.entity.infoflowmodule.MyOrderEntity>> buySubject(@Field("sid") int sid);

    /**
     * city, area_code and cursor are Strings and drop out of the query when null, while tab_id,
     * channel_id and page are always sent.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTabData(@Query("tab_id") int tabId,
            @Query("channel_id") int channelId,
            @Query("page") int page,
            @Query("cursor") String cursor,
            @Query("city") String city,
            @Query("area_code") String areaCode);

    /**
     * The source_id argument is sent under the query key tag_id, and type stays a String.
     */
    @GET("tag/get-recommend-feeds")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getRecommendFeeds(@Query("tag_id") String source_id,
                                                                    @Query("page") int page,
                                                                    @Query("type") String type);

    /**
     * Uses the same path as getTabData but as a form POST, so the values go in the body, plus a
     * search field that the GET forms lack. Null Strings are left out of the body.
     */
    @POST("home/tab-data")
    @FormUrlEncoded
    Call<BaseEntity<ModuleDataEntity.DataEntity>> postTabData(@Field("tab_id") int tabId,
                                                              @Field("channel_id") int channelId,
                                                              @Field("page") int page,
                                                              @Field("cursor") String cursor,
                                                              @Field("city") String city,
                                                              @Field("area_code") String areaCode,
                                                              @Field("search") String search);

    /**
     * Looks up weather by name and area_code sent as form fields, and a null name or area_code is
     * not sent.
     */
    @FormUrlEncoded
    @POST("tool/weather")
    Call<BaseEntity<WeatherEntity>> getWeather(@Field("name") String name, @Field("area_code") String area_code);

    /**
     * Works like getTabData with an extra tag_id. Every int is always sent, and null Strings are
     * dropped.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTabDataByTag(@Query("tab_id") int tabId, @Query("tag_id") int tagId, @Query("channel_id") int channelId,
                                                                  @Query("page") int page, @Query("cursor") String cursor, @Query("city") String city,
                                                                  @Query("area_code") String areaCode);

    @GET("init/start")
    @DynamicTimeOut(timeout = 3)
    Flowable<BaseEntity<InitStartEntity>> getInitStart();

    @GET("init/start_ad")
    @DynamicTimeOut(timeout = 3)
    Flowable<BaseEntity<List<ModuleItemEntity>>> getInitStartAd();
}
