/*
 * Declares the Retrofit endpoints the home area uses: startup init, splash ads, weather,
 * reward-video ads, share words, tab lists, per-tab module pages, subject pages, a box ad and two
 * meet actions. The three startup calls return RxJava Flowables so they can be chained into a
 * stream. Every other method returns a Call that the caller must execute or enqueue. Only the two
 * splash calls carry DynamicTimeOut with a value of 3. Relative paths resolve against the Retrofit
 * instance's base URL, and each response is wrapped in BaseEntity.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.base.retrofit.DynamicTimeOut;
import com.pelmevex.app204634.entity.DeclarationLikeEntity;
import com.pelmevex.app204634.entity.MeetReminderEntity;
import com.pelmevex.app204634.entity.InitIndexEntity;
import com.pelmevex.app204634.entity.InitStartEntity;
import com.pelmevex.app204634.entity.column.HomeColumnsEntity;
import com.pelmevex.app204634.entity.follow.TabInfoEntity;
import com.pelmevex.app204634.entity.gdt.RewardVideoEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app204634.entity.weather.WeatherEntity;
import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Describe: 首页接口请求
 */
public interface HomeService {

    //TODO 启动页初始化
    @DynamicTimeOut(timeout = 3)
    @GET("init/start")
    Flowable<BaseEntity<InitStartEntity>> getInitStart();

    //TODO 启动页广告
    @DynamicTimeOut(timeout = 3)
    @GET("init/start_ad")
    Flowable<BaseEntity<List<ModuleItemEntity>>> getStartAd();

    //TODO 初始化接口
    @GET("init/index")
    Flowable<BaseEntity<InitIndexEntity>> getInitIndex();

    //TODO 获取首页天气
    @FormUrlEncoded
    @POST("tool/weather")
    Call<BaseEntity<WeatherEntity>> getHomeWeather(@Field("name") String name, @Field("area_code") String areaCode);

    //TODO 获取激励视频广告
    @GET("reward/reward-video-ad")
    Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>> getRewardAd(@Query("type") int slotId);

    //TODO 刷新分享口令
    @GET(" init/share-words")
    Call<BaseEntity<List<String>>> getShareWords();

    //TODO 获取首页栏目
    @GET("home/get-tabs")
    Call<BaseEntity<HomeColumnsEntity>> getHomeTabs();

    //TODO 获取首页模块
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getColumData(@Query("tab_id") int columnId, @Query("channel_id") int channel_id,
                                                               @Query("page") int page, @Query("cursor") String cursor,
                                                               @Query("city") String city, @Query("area_code") String areaCode);

    //TODO 获取tab信息
    @GET("home/tab-info")
    Call<BaseEntity<TabInfoEntity>> getTabInfo(@Query("id") int tabId, @Query("channel_id") int channel_id);

    //TODO 获取活动
    @GET("home/activities")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHomeActivitys(@Query("page") int page);

    /**
     * Hits the same home/tab-data path as getColumData but adds a tag_id query. The int parameters
     * are always sent, while Retrofit omits a query whose String value (cursor, city, area_code)
     * is null.
     */
    @GET("home/tab-data")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSpecialTopicChild(@Query("tab_id") int columnId, @Query("tag_id") int tag_id, @Query("channel_id") int channel_id, @Query("page") int page, @Query("cursor") String cursor,
                                                                       @Query("city") String city, @Query("area_code") String areaCode);

    /**
     * Sends the topicId argument as sid and the columnId argument as tab_id. Both a page number
     * and a cursor string go out, and a null cursor is dropped from the query.
     */
    @GET("subject/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSubjectIndex(@Query("sid") int topicId, @Query("tab_id") int columnId, @Query("page") int page, @Query("cursor") String cursor);


    /**
     * Takes no parameters, and the box ad comes back in the same module data shape as tab pages.
     */
    @GET("home/box-ad")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getGlobalAd();

    /**
     * A form-encoded POST that sends only the target uid. Because uid is an int, the field is
     * always present in the body.
     */
    @FormUrlEncoded
    @POST("meet/like-declaration")
    Call<BaseEntity<DeclarationLikeEntity>> likeDeclaration(@Field("uid") int uid);

    /**
     * Posts the same single uid field as likeDeclaration, but to the meet reminder path, and
     * returns a MeetReminderEntity.
     */
    @FormUrlEncoded
    @POST("meet/online-reminder")
    Call<BaseEntity<MeetReminderEntity>> setMeetReminder(@Field("uid") int uid);
}
