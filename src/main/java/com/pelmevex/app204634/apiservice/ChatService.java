/*
 * Declares the Retrofit endpoints for blacklisting, group chat management, message and notice
 * lists, service accounts and nearby-user lookup. Every method returns a Call wrapping BaseEntity,
 * and a request goes out only when that Call is executed or enqueued. Each method that sends
 * @Field values carries @FormUrlEncoded. The invite and delete member calls instead send a Map as
 * @Body, serialized by whatever converter the Retrofit instance was built with. Most group calls
 * take the group as an int gid, but others take a String eid, group_id or im_group_id. A caller
 * must therefore pick the method whose parameter matches the kind of id it holds.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.chat.AddGroupCheckEntity;
import com.pelmevex.app204634.entity.chat.CanAddGroupEntity;
import com.pelmevex.app204634.entity.chat.ChatCommentMessageEntity;
import com.pelmevex.app204634.entity.chat.ChatFriendEntity;
import com.pelmevex.app204634.entity.chat.ChatGroupConnectedHomePageEntity;
import com.pelmevex.app204634.entity.chat.ChatInsertBean;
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
import com.pelmevex.app204634.entity.chat.InfoFlowNearByPeople;
import com.pelmevex.app204634.entity.chat.MyGroupEntity;
import com.pelmevex.app204634.entity.chat.RelateEntity;
import com.pelmevex.app204634.entity.chat.ResultContactsEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.ChatPermissionEntity;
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

/**
 * 聊天服务类
 */
public interface ChatService {
    /**
     * 加入黑名单
     */
    @FormUrlEncoded
    @POST("user/black-add")
    Call<BaseEntity<Void>> black_add(@Field("badman_id") String myalias);

    /**
     * 移出黑名单
     */
    @FormUrlEncoded
    @POST("user/black-remove")
    Call<BaseEntity<Void>> black_remove(@Field("badman_id") String myalias);

    /**
     * 获取群聊详情数据
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupDetail(@Field("eid") String groupid);

    /**
     * 获取群创建状态和内容
     */
    @FormUrlEncoded
    @POST("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getGroupPending(@Field("gid") int gid);

    /**
     * 获取群成员
     */
    @GET("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupMembers(@Query("gid") int gid, @Query("page") int page);

    /**
     * 搜索群成员
     */
    @GET("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupMembers(@Query("gid") int gid, @Query("text") String text);


    /**
     * 保存公告
     */
    @FormUrlEncoded
    @POST("chatgroup/modify-notice")
    Call<BaseEntity<Void>> requestGroupAnnouncement(@Field("gid") int gid, @Field("notice") String notice);

    /**
     * 获取入群申请信息
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> requestGroupApplyInfo(@Field("apply_id") int apply_id);


    /**
     * 增加群成员
     */
    @POST("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> requestInviteUser(@Body Map<String, Object> map);

    /**
     * 删除群成员
     */
    @POST("chatgroup/del-user")
    Call<BaseEntity<Void>> requestDeleteUser(@Body Map<String, Object> map);

    /**
     * 获取@用户列表
     */
    @GET("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> requestGroupAtList(@Query("gid") int gid);

    /**
     * 是否可以加群
     */
    @FormUrlEncoded
    @POST("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> requestCanAddGroup(@Field("gid") int gid);


    /**
     * 申请加群
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-add")
    Call<BaseEntity<Void>> requestApplyAdd(@Field("gid") int gid, @Field("reason") String reason);

    /**
     * 申请审核
     */
    @FormUrlEncoded
    @POST("chatgroup/apply-verify")
    Call<BaseEntity<Void>> requestApplyVerify(@Field("apply_id") int apply_id, @Field("type") int type, @Field("reason") String reason);

    /**
     * 获取群公告
     */
    @FormUrlEncoded
    @POST("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> requestGroupNotice(@Field("page") int page);

    /**
     * 修改群信息
     */
    @FormUrlEncoded
    @POST("chatgroup/modify")
    Call<BaseEntity<Void>> requestGroupModify(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    /**
     * 可否搜索群
     */
    @FormUrlEncoded
    @POST("chatgroup/change-search")
    Call<BaseEntity<Void>> requestGroupCanSearch(@Field("gid") int gid, @Field("type") int type);


    /**
     * 创建群
     */
    @FormUrlEncoded
    @POST("chatgroup/create")
    Call<BaseEntity<Void>> requestCreateGroup(@Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    /**
     * 忽略群消息
     */
    @FormUrlEncoded
    @POST("chatgroup/set-ignore")
    Call<BaseEntity<String>> setGroupNotice(@Field("group_id") String group_id, @Field("ignore") int ignore);

    /**
     * 重新创建群
     */
    @FormUrlEncoded
    @POST("chatgroup/create-again")
    Call<BaseEntity<Void>> requestRreateNewGroup(@Field("gid") int gid, @Field("name") String name, @Field("cover") String cover, @Field("desc") String desc);

    /**
     * 获取关注用户
     */
    @GET("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@Query("gid") int gid);

    /**
     * 退群
     */
    @FormUrlEncoded
    @POST("chatgroup/quit")
    Call<BaseEntity<Void>> quitGroup(@Field("gid") int gid);

    /**
     * 请求用户列表
     */
    @GET("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> requestChatContacts();


    /**
     * 首页连接群聊
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> homePageLinkToGroupChat(@Field("page") int page);

    /**
     * 首页连接群聊跳转
     */
    @FormUrlEncoded
    @POST("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> switchProfileChatgroup(@Field("gid") int gid);


    /**
     * 获取交友消息列表
     */
    @GET("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getChatFriendList(@Query("last_id") int last_id);


    /**
     * 删除交友消息列表
     */
    @GET("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteChatFriendList(@Query("last_id") int last_id);


    /**
     * 获取消息列表
     */
    @GET("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@Query("type") String type, @Query("last_id") String last_id);


    /**
     * 清除未读数
     */
    @GET("message/clear")
    Call<BaseEntity<Void>> delMessageList(@Query("type") int type);


    /**
     * 清除钱包未读数
     */
    @POST("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();


    /**
     * 获取评论信息数据
     */
    @GET("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getMessageCommentList(@Query("cursor") int cursor);

    /**
     * 获取企业号列表
     */
    @GET("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> enterServiceList();


    /**
     * 获取服务通知详情数据
     */
    @GET("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@Query("serviceId") int serviceId, @Query("page") int page);


    /**
     * 获取服务通知推荐数据
     */
    @GET("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendList(@Query("serviceId") int serviceId);


    /**
     * 官方欢迎消息
     */
    @POST("site/welcome")
    Call<BaseEntity<Void>> getadminMessage();

    /**
     * 判断该创建群是否有创建权限
     */
    @POST("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> groupCanCreate();

    /**
     * 我的群列表
     */
    @GET("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroupList(@Query("page") int page);


    /**
     * 关闭群聊
     */
    @FormUrlEncoded
    @POST("chatgroup/close")
    Call<BaseEntity<Void>> deleteGroup(@Field("gid") int gid, @Field("type") int type);

    /**
     * 所有群列表
     */
    @GET("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getAllGroupList(@Query("page") int page);

    /**
     * 搜索群
     */
    @GET("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroup(@Query("page") int page, @Query("text") String text);


    /**
     * 我所有的群列表
     */
    @GET("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getAllMyGroupList();


    /**
     * 日常消息自动推送，拉取历史记录
     */
    @GET("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getDailyHistory();

    /**
     * 删除定位数据
     */
    @POST("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLBSInfo();

    /**
     * 获取雷达附近的人
     */
    @FormUrlEncoded
    @POST("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearByRadarList(@Field("longitude") String longitude, @Field("latitude") String latitude, @Field("gender") int gender, @Field("expirelimit") int expirelimit, @Field("age") int age, @Field("page") int page);

    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getGroupCheckAllow(@Field("eid") String eid);


    /**
     * Hits the same chatgroup/info path as getGroupDetail and returns the same
     * GroupDetailEntity.GroupDetailData. Here the group is identified only by the im_group_id form
     * field, not by eid, so this is the one to use when the caller holds the chat-side group id.
     * Only this one field is sent; a null argument is dropped by Retrofit, which leaves the form
     * body empty.
     */
    @FormUrlEncoded
    @POST("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getQfGroupDetail(@Field("im_group_id") String im_group_id);

    /**
     * This is the im_group_id counterpart of getGroupCheckAllow, using the same is-forbid path and
     * the same ChatPermissionEntity result. It sends just the one form field, so the id the caller
     * passes decides which group the permission answer refers to.
     */
    @FormUrlEncoded
    @POST("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> getQfImGroupCheckAllow(@Field("im_group_id") String im_group_id);
}
