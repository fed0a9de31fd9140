/*
 * Declares the Retrofit endpoints for group chats, message lists, service accounts and nearby-user
 * lookups. Each method only builds a lazy Call, and nothing is sent until the caller executes or
 * enqueues it. Paths have no leading slash, so they resolve against the base URL of the Retrofit
 * instance. Form-encoded methods put @Field values in the POST body, GET methods put @Query values
 * in the URL, and the two map-based methods pass their map to the converter as the body. Every
 * result comes wrapped in BaseEntity, and the data type inside it differs per endpoint.
 */
package network.api;

import com.pelmevex.app204634.entity.MeetNearEntity;
import com.pelmevex.app204634.entity.chat.AddGroupCheckEntity;
import com.pelmevex.app204634.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app204634.entity.chat.ChatFriendEntity;
import com.pelmevex.app204634.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelmevex.app204634.entity.chat.ChatMessageEntity;
import com.pelmevex.app204634.entity.chat.EnterServiceListEntity;
import com.pelmevex.app204634.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app204634.entity.chat.GroupDetailEntity;
import com.pelmevex.app204634.entity.chat.GroupInfoEntity;
import com.pelmevex.app204634.entity.chat.GroupInformEntity;
import com.pelmevex.app204634.entity.chat.GroupMemberAddEntity;
import com.pelmevex.app204634.entity.chat.GroupMembersEntity;
import com.pelmevex.app204634.entity.chat.GroupPendEntity;
import com.pelmevex.app204634.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app204634.entity.chat.GroupsEntity;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.pelmevex.app204634.entity.chat.RelateEntity;
import com.pelmevex.app204634.entity.chat.ResultContactsEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.CanAddGroupEntity;
import com.pelmevex.app204634.entity.chat.ChatInsertBean;
import com.pelmevex.app204634.entity.chat.ChatPermissionEntity;
import com.pelmevex.app204634.entity.chat.InfoFlowNearByPeople;
import com.cyrofen.base.entity.chat.RecommendListEntity;
import com.pelmevex.app204634.entity.chat.service.ServiceDetailEntity;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatService {

    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();

    /**
     * Form encoding sends group_id and ignore as body fields. Retrofit drops a null groupId from
     * the form, while ignore is an int and is always sent.
     */
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setChatGroupIgnore(@Field("group_id") String groupId,
                                                @Field("ignore") int ignore);

    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getProfileChatGroup(@Field("page") int page);

    /**
     * last_id goes in the query string, and deleteJiaoyouMessageList takes the same parameter on
     * its own path.
     */
    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(@Query("last_id") int last_id);

    /**
     * This GET returns a Void payload, so callers read only the BaseEntity envelope and get no
     * data.
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> clearMessages(@Query("type") int type);

    /**
     * Shares the chatgroup/is-forbid path with checkForbidByEid. The two differ only in the
     * identifier field the form carries: im_group_id here and eid there.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> checkGroupForbid(@Field("im_group_id") String imGroupId);

    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(@Field("page") int page);

    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(@Field("apply_id") int applyId);

    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> getProfileChatGroupSwitch(@Field("gid") int gid);

    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> checkForbidByEid(@Field("eid") String eid);

    /**
     * Shares the chatgroup/info path with getGroupInfoByEid and returns the same GroupDetailData.
     * Only the identifier field differs.
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfo(@Field("im_group_id") String im_group_id);

    /**
     * applyId, type and reason travel as form fields. If reason is null, Retrofit omits it, but
     * the two ints are still always sent.
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> applyVerify(@Field("apply_id") int applyId,
                                       @Field("type") int type,
                                       @Field("reason") String reason);

    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);

    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    /**
     * Sends the same name, cover and desc fields as createGroup, with gid added. modifyGroup
     * builds an identical four-field form for a different path.
     */
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> recreateGroup(@Field("gid") int gid,
                                         @Field("name") String name,
                                         @Field("cover") String cover,
                                         @Field("desc") String desc);

    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> checkCanAddGroup(@Field("gid") int gid);


    /**
     * Both cursor and time_type are ints, so they are always appended. A zero cursor is sent as
     * cursor=0 rather than left out.
     */
    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(@Query("cursor") int cursor,@Query("time_type") int time_type);

    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(@Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    /**
     * Coordinates are sent as Strings, so the caller controls their number format. getNearUsers
     * sends the same six fields to user/near-list but expects a list of InfoFlowNearByPeople
     * instead of one MeetNearEntity.
     */
    @FormUrlEncoded
    @POST("meet/near-list")
    Call<BaseEntity<MeetNearEntity>> getMeetNearList(@Field("longitude") String longitude, @Field("latitude") String latitude,
                                                     @Field("gender") int gender, @Field("expirelimit") int expirelimit,
                                                     @Field("age") int age, @Field("page") int page);

    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommendMessages();

    /**
     * The Java parameter service_id is sent under the query key serviceId, the same key that
     * getServiceAccountInfo uses.
     */
    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendList(@Query("serviceId") int service_id);


    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByEid(@Field("eid") String eid);

    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessageList(@Query("last_id")int last_id);

    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> changeGroupSearch(@Field("gid") int gid, @Field("type") int type);

    /**
     * Unlike the other list calls, type and last_id are Strings here. A null value for either one
     * is left out of the URL, while time_type is always sent.
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@Query("type") String type, @Query("last_id") String last_id, @Query("time_type") int time_type);

    /**
     * Returns the same GroupsList shape as searchGroups, which adds a text query to the page
     * number.
     */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getChatGroupList(@Query("page") int page);

    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@Field("gid") int gid,
                                      @Field("type") int type);

    /**
     * The params map is serialized as the body, so its keys are whatever the caller puts in.
     * Retrofit rejects a null map.
     */
    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteGroupUser(@Body Map<String, Object> params);

    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(@Field("gid") int gid, @Field("name") String name,
                                       @Field("cover") String cover, @Field("desc") String desc);

    @POST("site/welcome")
    Call<BaseEntity<Void>> getSiteWelcome();

    /**
     * The Java name last_page is sent as the query key page. getMyAllGroups returns the same
     * MyGroupList type without paging.
     */
    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroup(@Query("page") int last_page);

    /**
     * Like inviteGroupUser, this call takes its parameters only from the caller's map, sent as the
     * request body.
     */
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> deleteChatGroupUser(@Body Map<String, Object> params);

    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyAllGroups();

    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitChatGroup(@Field("gid") int gid);

    /**
     * gid and page both go in the URL. searchGroupUser returns the same GroupMembersData but
     * filters by text instead of a page.
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupUserList(@Query("gid") int gid, @Query("page") int page);

    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyGroupNotice(@Field("gid") int gid, @Field("notice") String notice);

    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(@Query("gid") int gid);


    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    @FormUrlEncoded
    @POST("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getInfoForApply(@Field("gid") int gid);

    /**
     * A null text is dropped from the query string, which leaves only gid.
     */
    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(@Query("gid") int gid, @Query("text") String text);


    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearUsers(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("gender") int gender, @Field("expirelimit")
            int expirelimit, @Field("age") int age, @Field("page") int page);

    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getCanCreateGroup();

    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getCreateInfo(@Field("gid") int gid);

    /**
     * Returns a String payload, while most state-changing calls here return Void.
     */
    @FormUrlEncoded
    @POST("message/thx")
    Call<BaseEntity<String>> thankMessage(@Field("message_id") int message_id);

    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();


    /**
     * Both ints are always sent as query values, and serviceId uses the same key as
     * getRecommendList.
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("serviceId") int serviceId, @Query("page") int page);

    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(@Query("page") int page,@Query("text") String text);
}
