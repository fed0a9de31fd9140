/*
 * Declares the Retrofit endpoints for side posts: feeds and lists, single-post views, replies and
 * reply threads, likes, collects, deletes, topics, nearby users and posts, rewards, share info and
 * video logging. Most list calls page with an int page and, where present, a string cursor.
 * Retrofit leaves a null string query value out of the URL, while an int is always sent, so 0 goes
 * out as "0". Each method only builds a Call, which the caller must execute or enqueue.
 */
package app.api;

import com.pelmevex.app204634.entity.VideoRewardEntity;
import com.cyrofen.base.entity.infoflowmodule.ShortVideoEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.pelmevex.app204634.entity.pai.PaiParticipateActivityEntity;
import com.pelmevex.app204634.entity.pai.Pai_PublishSuccessEntity;
import com.pelmevex.app204634.entity.pai.Pai_Reply_Parmer_Entity;
import com.pelmevex.app204634.entity.pai.Pai_Upload_Parmer_Entity;
import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.cyrofen.base.entity.pai.newpai.PaiMoreReplyEntity;
import com.pelmevex.app204634.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.ReplyLike;
import com.pelmevex.app204634.entity.video.VideoLog;
import com.pelmevex.app204634.entity.video.VideoShareInfoEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface SideApi {

    /**
     * 热门榜单
     *
     * @param page
     * @param type
     * @return
     */
    @GET("side/hot-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotList(
            @Query("page") int page,
            @Query("type") int type
    );

    /**
     * 点赞
     *
     * @param id 动态ID
     * @return
     */
    @POST("side/like")
    Call<BaseEntity<Void>> likeSide(
            @Query("side_id") String id,
            @Query("force") int force,
            @Query("position") int position
    );

    /**
     * 删除视频
     *
     * @param id 视频 ID
     * @return
     */
    @POST("side/delete")
    Call<BaseEntity<Void>> deleteSide(
            @Query("side_id") int id
    );

    /**
     * Posts the video log object as the request body, serialized by the configured converter, and
     * returns module data.
     */
    @POST("side/small-video-counts")
    Call<BaseEntity<ModuleDataEntity>> reportSmallVideoCounts(@Body VideoLog videoLog);

    /**
     * Sends the side id in the query string of a POST and returns the collect result.
     */
    @POST("side/collect")
    Call<BaseEntity<CollectResponse>> collectSide(@Query("side_id") String sideId);

    /**
     * Looks up share info by target type and numeric target id. The scenario string is omitted
     * when it is null.
     */
    @GET("site/share-info")
    Call<BaseEntity<VideoShareInfoEntity>> getShareInfo(@Query("target_type") int targetType, @Query("target_id") int targetId, @Query("scenario") String scenario);

    /**
     * Pages the side index by type with both a page number and a cursor string. A null cursor is
     * left out of the URL.
     */
    @GET("side/index")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideIndex(
            @Query("type") int type,
            @Query("page") int page,
            @Query("cursor") String cursor
    );


    /**
     * Unlike most list calls here, page is passed as a String, and the result is a plain list of
     * participants rather than module data.
     */
    @GET("side/topic-user-list")
    Call<BaseEntity<List<PaiParticipateActivityEntity>>> getTopicUserList
            (@Query("topic_id") String topic_id
                    , @Query("page") String page);

    /**
     * Tabs of the subscribe page (ext.tabs of the answer).
     */
    @GET("side/subscribe-tabs")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSubscribeTabs(
            @Query("type") int type,
            @Query("page") int page
    );

    /**
     * Pages the latest topics by page number alone.
     */
    @GET("side/latest-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLatestTopics(
            @Query("page") int page

    );

    /**
     * Sends the reply parameters as the request body and returns the reply callback entity.
     */
    @POST("side/reply")
    Call<BaseEntity<PaiReplyCallBackEntity>> replySide(
            @Body Pai_Reply_Parmer_Entity param
    );

    /**
     * Takes no parameters and returns the tags directly as a list.
     */
    @GET("side/publish-tag-list")
    Call<BaseEntity<List<TopicEntity.DataEntity>>> getPublishTagList();

    /**
     * Pages the followed topics of the user given by uid.
     */
    @GET("side/my-followed-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyFollowedTopics(
            @Query("page") int page
            , @Query("uid") int uid
    );

    @GET("side/post-topic-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getPostTopicList(
            @Query("page") int page
    );

    /**
     * Keys reward info only by uid, and uses the reward path rather than the side path.
     */
    @GET("reward/user-info")
    Call<BaseEntity<VideoRewardEntity>> getRewardUserInfo(@Query("uid") int uid);

    /**
     * Mixes int and String first-target values. The ints are always sent, while the string id and
     * the cursor are sent only when not null.
     */
    @GET("side/small-videos")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSmallVideos(
            @Query("mode") int mode,
            @Query("first_target_type") int first_target_type,
            @Query("first_target_id") String first_target_id,
            @Query("first_relate_id") int first_relate_id,
            @Query("page") int page,
            @Query("cursor") String cursor
    );

    /**
     * Posts the upload parameters as the body and returns the publish result data.
     */
    @POST("side/create")
    Call<BaseEntity<Pai_PublishSuccessEntity.DataEntity>> createSide(
            @Body Pai_Upload_Parmer_Entity param
    );

    /**
     * Shares the side/view path with getSideViewById but takes a String id plus cursor, prepare
     * and scenario. The by-id version sends only id and reply_id.
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideView(
            @Query("id") String id,
            @Query("reply_id") int reply_id,
            @Query("cursor") String cursor,
            @Query("prepare") int prepare,
            @Query("scenario") String scenario
    );

    /**
     * Deletes by a reply id sent in the query string of a POST.
     */
    @POST("side/delete-reply")
    Call<BaseEntity<Void>> deleteReply(
            @Query("reply_id") int reply_id
    );

    /**
     * Returns the like state for the reply named in the query.
     */
    @POST("side/reply-like")
    Call<BaseEntity<ReplyLike>> likeReply(
            @Query("reply_id") int id
    );

    /**
     * A null keyword is dropped from the URL, and the request then carries only page.
     */
    @GET("side/search-topic")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> searchTopic(
            @Query("page") int page,
            @Query("keyword") String keyword
    );

    /**
     * Pages hot users within the tab given by tab_id.
     */
    @GET("side/hot-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getHotUserList(
            @Query("page") int page,
            @Query("tab_id") int tab_id
    );

    /**
     * Pages the users who liked the given side.
     */
    @GET("side/like-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getLikeUserList(
            @Query("page") int page
            , @Query("side_id") String side_id
    );

    /**
     * Takes the same parameters as getReplies, but on a different path. The Java signatures match,
     * so the method name is the only thing that picks the endpoint.
     */
    @GET("side/reply-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getReplyList(
            @Query("side_id") String id,
            @Query("page") int page,
            @Query("cursor") String cursor,
            @Query("reply_id") int reply_id
    );

    /**
     * Has no page number: it continues by the string cursor alone under the given side and
     * reply_id, and returns a dedicated more-replies entity.
     */
    @GET("side/more-inner-replies")
    Call<BaseEntity<PaiMoreReplyEntity>> getMoreInnerReplies(
            @Query("side_id") String id,
            @Query("cursor") String cursor,
            @Query("reply_id") int reply_id
    );

    /**
     * Coordinates travel as Strings in longitude-then-latitude order, followed by the int filters
     * and page.
     */
    @GET("side/near-user-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearUserList(
            @Query("longitude") String longitude,
            @Query("latitude") String latitude,
            @Query("gender") int gender,
            @Query("expirelimit") int expirelimit,
            @Query("age") int age
            , @Query("page") int page
    );

    /**
     * Same query keys as getReplyList but sent to side/replies.
     */
    @GET("side/replies")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getReplies(
            @Query("side_id") String id,
            @Query("page") int page,
            @Query("cursor") String cursor,
            @Query("reply_id") int reply_id
    );

    @GET("side/my-created-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getMyCreatedTopics(
            @Query("page") int page,
            @Query("uid") int uid
    );

    /**
     * Here latitude comes before longitude, the reverse of getNearUserList. Both are positional
     * Strings, so swapped arguments still compile but send the values under the wrong keys.
     */
    @GET("side/near-side-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getNearSideList(
            @Query("side_id") int side_id,
            @Query("page") int page
            , @Query("latitude") String latitude
            , @Query("longitude") String longitude
    );

    @GET("side/recommand-topics")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getRecommendedTopics(
            @Query("page") int page
    );

    /**
     * Follows the topic whose id is sent in the query string of a POST.
     */
    @POST("side/follow-topic")
    Call<BaseEntity<Void>> followTopic(
            @Query("topic_id") String id
    );

    /**
     * Pages a topic's content by topic_id and tab_id.
     */
    @GET("side/topic-info")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getTopicInfo(
            @Query("page") int page,
            @Query("topic_id") String topic_id,
            @Query("tab_id") int tab_id
    );

    /**
     * The first argument is a String sent under the page query key, not under an id key. A null
     * value leaves page out entirely.
     */
    @GET("side/video-list")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getVideoList(
            @Query("page") String id,
            @Query("type") int type,
            @Query("new_post_id") int new_post_id
    );

    /**
     * Sends only an int id and reply_id to the same side/view path that getSideView uses.
     */
    @GET("side/view")
    Call<BaseEntity<ModuleDataEntity.DataEntity>> getSideViewById(
            @Query("id") int id,
            @Query("reply_id") int reply_id
    );

    /**
     * 短视频列表：type 1 推荐、2 关注，tab 为栏目参数（路径由方法名而来）
     */
    @GET("side/short-video-list")
    Call<BaseEntity<List<ShortVideoEntity>>> getShortVideoList(@Query("type") int type, @Query("tab") String tab, @Query("page") int page);
}
