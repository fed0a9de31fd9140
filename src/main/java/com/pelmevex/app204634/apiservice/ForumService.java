/*
 * Declares the Retrofit endpoints for forum browsing, thread pages, posting and replying, likes
 * and collections, reward tasks and the publish and draft flow. Most methods return a Call, sent
 * only on execute or enqueue. publishInfoRx and publishInitRx return Flowable, so the Retrofit
 * instance that creates this interface must have an RxJava call adapter registered, and those
 * requests go out on subscription. Several calls post a raw Map or a PublishForumPageData as
 * @Body, serialized by the configured converter. requestCustomReply has no fixed path: its target
 * comes from the @Url argument at call time.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.forum.CheckAnonymous;
import com.pelmevex.app204634.entity.forum.CustomReplyEntity;
import com.pelmevex.app204634.entity.forum.ForumInitEntity;
import com.pelmevex.app204634.entity.forum.PostData;
import com.pelmevex.app204634.entity.forum.PreviewConfigResult;
import com.pelmevex.app204634.entity.forum.ResultAllForumEntity;
import com.pelmevex.app204634.entity.forum.ResultPublishForumEntity;
import com.pelmevex.app204634.entity.forum.SubForumEntity;
import com.pelmevex.app204634.entity.forum.TaskReplyInfo;
import com.pelmevex.app204634.entity.forum.ThumbsUpEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.my.PublishFailDraftResponse;
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.ForumPublishResultData;
import com.pelmevex.app204634.newforum.entity.PreviewForumResultData;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.newforum.entity.PublishInitConfig;
import com.cyrofen.base.entity.BaseEntity;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * String query arguments that are null are omitted from the URL by Retrofit, so optional ids such
 * as fid, cursor or viewpid can be passed as null. Primitive int parameters are always sent.
 */
public interface ForumService {
    /**
     * 获取板块详情
     *
     * @param fid
     */
    @GET("forum/forums")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> request_all_forums(@Query("id") int fid, @Query("type") int page);


    /**
     * 论坛首页
     *
     * @param tabid
     */
    @GET("forum/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndex(@Query("tabid") int tabid, @Query("page") int page);

    /**
     * 子板块首页
     *
     * @param page
     * @param forumId
     * @return
     */
    @GET("forum/forum-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumPlateIndex(@Query("page") int page, @Query("typeid") int forumId, @Query("fid") String fid, @Query("tabid") int tabid, @Query("sortid") int sortid, @Query("sortinfo") String sortinfo);

    /**
     * Every entry of the headers map is added as a request header alongside the query parameters.
     * The flags for master-only, reply order, support order, admin and clean are plain ints, so
     * all of them appear in the URL on every call. tid and viewpid are Strings and drop out when
     * null.
     */
    @GET("wap/view-thread-advance")
    Call<BaseEntity<PostData>> getWebString(@HeaderMap Map<String, String> headers,
                                            @Query("tid") String tid,
                                            @Query("page") int page,
                                            @Query("isSeeMaster") int isSeeMaster,
                                            @Query("replyOrder") int replyOrder,
                                            @Query("supportOrder") int supportOrder,
                                            @Query("isAdmin") int isAdmin,
                                            @Query("viewpid") String viewPid,
                                            @Query("clean") int clean);


    /**
     * 上传文件
     *
     * @param option
     * @return
     */
    @POST("forum/post-new-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> requestNewPublishForum(@Body Map option);

    /**
     * 回复
     *
     * @param option
     * @return
     */
    @POST("forum/reply-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> requestReplyThread(@Body Map option);

    /**
     * 点赞
     *
     * @param type
     * @param touid
     * @param tid
     * @param threadtitle
     * @return
     */
    @POST("forum/ping-thread")
    Call<BaseEntity<ThumbsUpEntity>> requestPingForum(@Query("type") int type, @Query("touid") String touid, @Query("tid") String tid, @Query("threadtitle") String threadtitle, @Query("position") int position);

    /**
     * 喜欢的东西
     *
     * @param tid
     * @return
     */
    @GET("forum/recommend-result")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeList(@Query("tid") int tid, @Query("page") int page);

    /**
     * 设置收藏
     *
     * @param tid
     * @param collect
     * @return
     */
    @POST("forum/collect-thread")
    Call<BaseEntity<Void>> requestCollectThread(@Query("tid") int tid, @Query("is_collect") int collect);

    /**
     * 收藏板块
     *
     * @param fid
     * @param collect
     * @return
     */
    @POST("forum/collect-forum")
    Call<BaseEntity<Void>> getFAVER_FORUM(@Query("fid") String fid, @Query("is_collect") int collect);


    /**
     * 初始化
     *
     * @param option
     * @return
     */
    @POST("forum/get-forum")
    Call<BaseEntity<ForumInitEntity.DataEntity>> getForumInfo(@Body Map option);


    /**
     * 删除帖子
     *
     * @param tid
     * @param fid
     * @return
     */
    @POST("forum/delete-my-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Query("tid") String tid, @Query("fid") String fid);

    /**
     * 查询是否已经开启匿名
     *
     * @param option
     * @return
     */
    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> getHasOpenAnonymous(@Body Map option);


    /**
     * 获取积分
     *
     * @return
     */
    @POST("encourage/reply-thread-task")
    Call<BaseEntity<TaskReplyInfo>> replyThreadTask();

    /**
     * 上报用户行为任务（1 评论，2 关注）
     *
     * @return
     */
    @FormUrlEncoded
    @POST("encourage/action-task")
    Call<BaseEntity<TaskReplyInfo>> actionTask(@Field("type") int type);

    /**
     * 获取浏览设置信息
     *
     * @return
     */
    @GET("encourage/task-view-info")
    Call<BaseEntity<PreviewConfigResult>> taskViewSetting();

    /**
     * 获取浏览返回信息
     *
     * @return
     */
    @FormUrlEncoded
    @POST("encourage/task-view-complete")
    Call<BaseEntity<TaskReplyInfo>> taskViewComplete(@Field("circle") int time, @Field("tid") int tid);

    /**
     * 提交浏览计数
     *
     * @return
     */
    @FormUrlEncoded
    @POST("encourage/view-counts")
    Call<BaseEntity<String>> viewCounts(@Field("data") String data);

    /**
     * 获取回复任务info
     *
     * @return
     */
    @GET("encourage/task-reply-info")
    Call<BaseEntity<TaskReplyInfo>> taskInfo();


    /**
     * 获取子板块
     *
     * @return
     */
    @GET("forum/sub-forums")
    Call<BaseEntity<List<SubForumEntity>>> request_sub_forums(@Query("fid") String fid, @Query("page") String page);


    /**
     * 获取自定义回复方式
     *
     * @return
     */
    @POST
    Call<BaseEntity<CustomReplyEntity>> requestCustomReply(@Url String url, @Body Map option);

    /**
     * 搜索帖子
     * @return
     */
    @GET("publish/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("me") int me, @Query("page") int page, @Query("cursor") String cursor);

    /**
     * 获取配置信息
     * @return
     */
    @GET("publish/init")
    Call<BaseEntity<PublishInitConfig>> publishInit(@Query("fid") int fid);

    /**
     * 获取商品列表
     * @param
     * @return
     */
    @GET("publish/goods-list")
    Call<BaseEntity<List<ForumItemEntity>>> getGoodsList(@Query("keywords") String keyword, @Query("page") int page);

    /**
     * 草稿发布
     * @return
     */
    @POST("publish/add")
    Call<BaseEntity<ForumPublishResultData>> addForum(@Body PublishForumPageData option);

    /**
     * 帖子预览
     * @return
     */
    @POST("publish/preview")
    Call<BaseEntity<PreviewForumResultData>> previewForum(@Body PublishForumPageData option);

    /**
     *
     * 失败列表
     */
    @GET("publish/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> failList(@Query("page") int page);

    /**
     *
     * 草稿详情
     */
    @GET("publish/info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx(@Query("publish_id") int publish_id);

    /**
     * Reads publish/info by target_type and target_id rather than by publish_id. It uses the same
     * path as publishInfoRx(publish_id) and parses into the same PublishForumPageData. This Call
     * form is sent on execute or enqueue.
     */
    @GET("publish/info")
    Call<BaseEntity<PublishForumPageData>> publishInfo( @Query("target_type") int targetType, @Query("target_id") int targetId);

    /**
     * This overloads publishInfoRx by its parameter list: two ints select the target_type and
     * target_id query, while one int selects publish_id. It needs the RxJava adapter, and the
     * request is made when the Flowable is subscribed.
     */
    @GET("publish/info")
    Flowable<BaseEntity<PublishForumPageData>> publishInfoRx( @Query("target_type") int targetType, @Query("target_id") int targetId);

    /**
     * This is the Flowable counterpart of publishInit, sending the same fid query to publish/init
     * and parsing into PublishInitConfig. It lets reactive callers chain the config load without
     * wrapping a Call.
     */
    @GET("publish/init")
    Flowable<BaseEntity<PublishInitConfig>> publishInitRx(@Query("fid") int fid);

    /**
     *
     * 发布失败重退款
     */
    @FormUrlEncoded
    @POST("publish/refund")
    Call<BaseEntity<String>> refund(@Field("publish_id") int publish_id);
}
