/*
 * Declares the Retrofit calls for the side feed. They cover feed and detail pages, topics, likes,
 * collects, replies, publishing, deletes, nearby lists, short-video lists and video logging, plus
 * one reward lookup and one share lookup. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it. The relative paths resolve against whatever base URL
 * the Retrofit instance was built with. Every response is wrapped in BaseEntity, and most list
 * calls share ModuleDataEntity.DataEntity as their payload. Paging is passed on each call as page,
 * often with a String cursor; Retrofit leaves a null String query value out of the URL, while int
 * values are always sent.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.VideoRewardEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.pai.PaiParticipateActivityEntity;
import com.pelmevex.app204634.entity.pai.Pai_PublishSuccessEntity;
import com.pelmevex.app204634.entity.pai.Pai_Reply_Parmer_Entity;
import com.pelmevex.app204634.entity.pai.Pai_Upload_Parmer_Entity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app204634.entity.video.VideoLog;
import com.pelmevex.app204634.entity.video.VideoShareInfoEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The same query key can have a different Java type from one method to the next. side_id is a
 * String for like, collect and the reply lists, but an int for delete and the nearby list, so
 * callers must pass the type each signature declares. The two getPaiDetail overloads hit the same
 * side/view path, and the shorter one sends only an int id and reply_id.
 */
public interface PaiService {
    //首页动态列表
    @GET("side/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getIndex(@Query("type") int type, @Query("page") int page, @Query("cursor") String cursor);

    //热门话题接口
    @GET("side/publish-tag-list")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getHotTopic();

    //话题详情-最新 && 热门
    @GET("side/topic-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiTagNewList(@Query("page") int page, @Query("topic_id") String topic_id, @Query("tab_id") int tab_id);

    //获取话题参与的用户列表
    @GET("side/topic-user-list")
    Call<BaseEntity<List<PaiParticipateActivityEntity>>> requestPaiParticipateList(@Query("topic_id") String topic_id, @Query("page") String page);

    /**
     * Both arguments are ints, so page and tab_id always appear in the query string, even when
     * zero.
     */
    @GET("side/hot-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(@Query("page") int page, @Query("tab_id") int tab_id);
    /**
     * Pages like the hot user list, but sends an int type in place of tab_id; nothing here limits
     * type to any range before it is sent.
     */
    @GET("side/hot-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getWeekorMonthHotList(@Query("page") int page, @Query("type") int type);

    //动态点赞
    @POST("side/like")
    Call<BaseEntity<Void>> requestPaiLike(@Query("side_id") String id, @Query("force") int mark, @Query("position") int uid);

    //获取动态赞的用户列表
    @GET("side/like-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> requestPaiLikeParticipateList(@Query("page") int page, @Query("side_id") String id);

    //动态详情
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("id") String id, @Query("reply_id") int reply_id, @Query("cursor") String cursor, @Query("prepare") int prepare, @Query("scenario") String scenario);
    //动态详情
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiDetail(@Query("id") int id, @Query("reply_id") int reply_id);


    //动态内的评论列表
    @GET("side/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPaiReplyList(@Query("side_id") String id, @Query("page") int page, @Query("cursor") String cursor, @Query("reply_id") int reply_id);

    //发表动态评论
    @POST("side/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> requestReply(@Body Pai_Reply_Parmer_Entity pai_reply_parmer_entity);

    //发表动态
    @POST("side/create")
    Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> getPaiPublish(@Body Pai_Upload_Parmer_Entity pai_upload_parmer_entity);

    //收藏动态
    @POST("side/collect")
    Call<BaseEntity<Void>> requestPaiCollect(@Query("side_id") String id);

    //关注话题
    @POST("side/follow-topic")
    Call<BaseEntity<Void>> requestPaiTopicFollow(@Query("topic_id") String id);

    //删除动态
    @POST("side/delete")
    Call<BaseEntity<Void>> requestPaiDelete(@Query("side_id") int id);

    //删除评论
    @POST("side/delete-reply")
    Call<BaseEntity<Void>> requestDeleteReply(@Query("reply_id") int id);

    /**
     * 热趴列表
     */
    @GET("side/small-videos")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoDetail(@Query("mode") int mode, @Query("first_target_type") int first_target_type,
                                                                          @Query("first_target_id") String first_target_id, @Query("first_relate_id") int first_relate_id,
                                                                          @Query("page") int page, @Query("cursor") String cursor);
    /**
     * 热趴详情里的评论列表
     */
    @GET("side/replies")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoReplyList(@Query("side_id") String id, @Query("page") int page, @Query("cursor") String cursor, @Query("reply_id") int reply_id);

    /**
     * 热趴Tab列表
     */
    @GET("side/video-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getShortVideoList(@Query("page") String page,@Query("type") int type, @Query("new_post_id") int new_post_id);

    // 推荐话题列表
    @GET("side/recommand-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPai_TopicRank(@Query("page") int page);

    //  我关注的话题列表
    @GET("side/my-followed-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyFollowTopic(@Query("page") int page);

    //  我创建的话题列表
    @GET("side/my-created-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyTopic(@Query("page") int page);

    // 搜索话题
    @GET("side/search-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSearchPaiTopic(@Query("page") int page,@Query("keyword") String keyword);

    // 最新话题
    @GET("side/latest-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNewTopic(@Query("page") int page);

    //附近的人
    @GET("side/near-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearByList(@Query("longitude") String longitude, @Query("latitude") String latitude,@Query("gender") int gender,@Query("expirelimit") int expirelimit,@Query("age") int age,@Query("page") int page);

    /**
     * 获取可用的话题名称和id列表
     * @param page 第几页
     * @return 可用的话题数据
     */
    @GET("side/post-topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> postChooseTopicList(@Query("page") int page);

    /**
     * 附近的动态列表
     * @param side_id 动态id
     * @param page 第几页
     * @param lat 纬度
     * @param lng 经度
     */
    @GET("side/near-side-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearDynamicList(@Query("side_id") int side_id,
                                                                                @Query("page") int page,
                                                                                @Query("latitude") String lat,
                                                                                @Query("longitude") String lng);

    /**
     * 视频打点上报
     */
    @POST("side/small-video-counts")
    Call<BaseEntity<ModuleDataEntity>> VideoLog(@Body VideoLog log);

    /**
     * Calls the same reward/user-info path with the same uid query as
     * RewardApiService.getRewardUserInfo(int), but decodes the data into VideoRewardEntity instead
     * of RewardInfoEntity. A change to that response therefore affects both types.
     */
    @GET("reward/user-info")
    Call<BaseEntity<VideoRewardEntity>> reward(@Query("uid") int uid);

    /**
     * The Java parameter target_typ goes out under the key target_type, because Retrofit takes the
     * wire name from the annotation and not from the variable. scenario is a String and is dropped
     * from the URL when null. This path is under site/, unlike the side/ paths above.
     */
    @GET("site/share-info")
    Call<BaseEntity<VideoShareInfoEntity>> shareInfo(@Query("target_type") int target_typ, @Query("target_id") int target_id, @Query("scenario") String scenario);
}
