/*
 * Declares the Retrofit endpoints for browsing forums, reading and replying to threads, publishing
 * with previews and the publish fail list, collecting, and the view and reply reward tasks. Most
 * methods return a Call for the caller to execute or enqueue, but getPublishInfo, getPublishInfoRx
 * and getPublishInitFull return a Flowable instead. Data is sent as query strings, as form fields,
 * or as a whole object or Map body through the configured converter. Some paths, such as
 * publish/info and publish/init, back more than one method.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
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
import com.pelmevex.app204634.newforum.entity.ForumItemEntity;
import com.pelmevex.app204634.newforum.entity.ForumPublishResultData;
import com.pelmevex.app204634.newforum.entity.PreviewForumResultData;
import com.pelmevex.app204634.newforum.entity.PublishForumPageData;
import com.pelmevex.app204634.newforum.entity.PublishInitConfig;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.pelmevex.app204634.entity.my.PublishFailDraftResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;
import retrofit2.http.HeaderMap;
import io.reactivex.Flowable;

public interface ForumApi {
    /**
     * Both values are ints, so they always appear in the query string, even when 0.
     */
    @GET("forum/forums")
    Call<BaseEntity<ResultAllForumEntity.DataEntity>> getForums(@Query("id") int id, @Query("type") int type);

    /**
     * The raw Map is sent whole as the body and its keys are not checked here, so callers decide
     * the field names.
     */
    @POST("forum/get-forum")
    Call<BaseEntity<ForumInitEntity.DataEntity>> getForumDetail(@Body Map forumEntity);

    @POST("forum/post-new-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> postNewThread(@Body Map map);

    /**
     * publishForum and previewPublish post the same PublishForumPageData body to different paths,
     * so a preview sees exactly what a publish would send.
     */
    @POST("publish/add")
    Call<BaseEntity<ForumPublishResultData>> publishForum(@Body PublishForumPageData publish);

    @POST("publish/preview")
    Call<BaseEntity<PreviewForumResultData>> previewPublish(@Body PublishForumPageData publish);

    /**
     * Although this is a POST, every argument goes in the query string and the request has no
     * body. A null touid, tid or threadtitle is left out of the URL.
     */
    @POST("forum/ping-thread")
    Call<BaseEntity<ThumbsUpEntity>> pingThread(@Query("type") int type, @Query("touid") String touid, @Query("tid") String tid, @Query("threadtitle") String threadtitle, @Query("position") int position);

    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> collectThread(@Query("tid") int tid, @Query("is_collect") int is_collect);

    /**
     * Uses the same path and query keys as collectThread, so both methods send an identical
     * request for equal arguments.
     */
    @POST("forum/collect-thread")
    Call<BaseEntity<CollectResponse>> toggleThreadCollect(@Query("tid") int tid, @Query("is_collect") int is_collect);

    @POST("forum/collect-forum")
    Call<BaseEntity<Void>> collectForum(@Query("fid") String fid, @Query("is_collect") int is_collect);

    /**
     * Several publish/info variants exist: this one looks up by publish_id, and the others by
     * target type and id. The Rx form returns Flowable instead of Call.
     */
    @GET("publish/info")
    Flowable<BaseEntity<PublishForumPageData>> getPublishInfo(@Query("publish_id") int publish_id);

    @GET("publish/info")
    Flowable<BaseEntity<PublishForumPageData>> getPublishInfoRx(@Query("target_type") int targetType, @Query("target_id") int targetId);

    @GET("publish/info")
    Call<BaseEntity<PublishForumPageData>> getPublishInfoByTarget(@Query("target_type") int target_type, @Query("target_id") int target_id);

    /**
     * All six filters are sent together. fid and sortinfo are Strings and are dropped from the URL
     * when null, while the int filters are always sent.
     */
    @GET("forum/forum-index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndexPage(@Query("page") int page, @Query("typeid") int typeid,
                                                                    @Query("fid") String fid,@Query("tabid") int tabid,@Query("sortid")int sortid,
                                                                    @Query("sortinfo")String sortinfo);

    @GET("forum/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getForumIndex(@Query("tabid")int tabid,@Query("page") int page);

    @GET("forum/recommend-result")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getRecommendResult(@Query("tid")int tid, @Query("page") int page);

    /**
     * publish_id goes in a form-encoded body, and the response payload is read as a plain String.
     */
    @POST("publish/refund")
    @FormUrlEncoded
    Call<BaseEntity<String>> refundPublish(@Field("publish_id") int publish_id);

    /**
     * replyThread and replyPost share the Map body and the result type but post to different
     * paths.
     */
    @POST("forum/reply-thread")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> replyThread(@Body Map map);

    @POST("reply/reply")
    Call<BaseEntity<ResultPublishForumEntity.ResultForumEntity>> replyPost(@Body Map map);

    /**
     * cursor is omitted from the URL when null, while me and page are always sent.
     */
    @GET("publish/search-thread")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchThread(@Query("keyword") String keyword, @Query("me") int me, @Query("page") int page, @Query("cursor") String cursor);

    @GET("encourage/task-view-info")
    Call<BaseEntity<PreviewConfigResult>> getTaskViewInfo();

    @POST("encourage/reply-thread-task")
    Call<BaseEntity<TaskReplyInfo>> getReplyThreadTask();

    @GET("encourage/task-reply-info")
    Call<BaseEntity<TaskReplyInfo>> getTaskReplyInfo();

    /**
     * page is a String here, unlike the int page used elsewhere in this interface, so a null page
     * is left out of the query.
     */
    @GET("forum/sub-forums")
    Call<BaseEntity<List<SubForumEntity>>> getSubForums(@Query("fid") String fid, @Query("page") String page);

    /**
     * A fuller form of getPublishInit that adds sid and is_new_publish and returns a Flowable
     * instead of a Call.
     */
    @GET("publish/init")
    Flowable<BaseEntity<PublishInitConfig>> getPublishInitFull(@Query("fid") int fid, @Query("sid") int sid, @Query("is_new_publish") int is_new_publish);

    @GET("publish/init")
    Call<BaseEntity<PublishInitConfig>> getPublishInit(@Query("fid") int fid);

    @FormUrlEncoded
    @POST("encourage/task-view-complete")
    Call<BaseEntity<TaskReplyInfo>> completeViewTask(@Field("circle") int circle, @Field("tid") int tid);

    /**
     * The HeaderMap map passes extra per-request values on top of the query fields listed here.
     */
    @GET("wap/view-thread-advance")
    Call<BaseEntity<PostData>> getThreadDetail(@HeaderMap Map<String, String> params,
                                               @Query("tid") String tid,
                                               @Query("page") int page,
                                               @Query("isSeeMaster") int isSeeMaster,
                                               @Query("replyOrder") int replyOrder,
                                               @Query("supportOrder") int supportOrder,
                                               @Query("isAdmin") int isAdmin,
                                               @Query("viewpid") String viewpid,
                                               @Query("clean") int clean);

    @POST("forum/check-anonymous")
    Call<BaseEntity<CheckAnonymous>> checkAnonymous(@Body Map data);

    @GET("publish/goods-list")
    Call<BaseEntity<List<ForumItemEntity>>> searchGoods(@Query("keywords") String keywords,@Query("page") int page);

    /**
     * data is one pre-built String, so any structure inside it must be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("encourage/view-counts")
    Call<BaseEntity<String>> reportViewCounts(@Field("data") String data);

    @GET("publish/fail-list")
    Call<BaseEntity<PublishFailDraftResponse>> getPublishFailList(@Query("page") int page);

    @POST
    Call<BaseEntity<CustomReplyEntity>> postCustomReply(@Url String url, @Body Map data);

    @POST("forum/delete-my-thread")
    Call<BaseEntity<Void>> deleteMyThread(@Query("tid") String tid, @Query("fid") String fid);
}
