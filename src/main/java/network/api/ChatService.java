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
import wl.a_2;
import wl.c_2;
import wl.e_2;
import wl.f_2;
import wl.o_2;
import wl.t;

/**
 * Several methods share a path and differ only in the key they send. For example,
 * chatgroup/is-forbid and chatgroup/info each accept either im_group_id or eid. Pick the method by
 * which identifier you hold.
 */
public interface ChatService {

    @f_2("user/service-account-list")
    Call<BaseEntity<List<EnterServiceListEntity.DataEntity>>> getServiceAccountList();

    /**
     * ignore is sent as an int flag alongside the string group id. This endpoint uses group_id,
     * while most group calls here take an int gid.
     */
    @e_2
    @o_2("chatgroup/set-ignore")
    Call<BaseEntity<String>> setChatGroupIgnore(@c_2("group_id") String groupId,
                                                @c_2("ignore") int ignore);

    @e_2
    @o_2("user/profile-chatgroup")
    Call<BaseEntity<ChatGroupConnectedHomePageEntity.DataEntity>> getProfileChatGroup(@c_2("page") int page);

    /**
     * last_id is the paging anchor for this list. The matching delete call below sends the same
     * key against a different path.
     */
    @f_2("message/jiaoyou-message-list")
    Call<BaseEntity<List<ChatFriendEntity.ChatFriendData>>> getJiaoyouMessageList(@t("last_id") int last_id);

    @f_2("message/clear")
    Call<BaseEntity<Void>> clearMessages(@t("type") int type);

    /**
     * This is the same path as checkForbidByEid. It sends the IM group id instead of an eid.
     */
    @e_2
    @o_2("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> checkGroupForbid(@c_2("im_group_id") String imGroupId);

    @e_2
    @o_2("chatgroup/group-notice")
    Call<BaseEntity<GroupInformEntity.DataEntity>> getGroupNotice(@c_2("page") int page);

    @e_2
    @o_2("chatgroup/apply-info")
    Call<BaseEntity<AddGroupCheckEntity.DataEntity>> getApplyInfo(@c_2("apply_id") int applyId);

    @e_2
    @o_2("user/profile-chatgroup-switch")
    Call<BaseEntity<RelateEntity.DataBean>> getProfileChatGroupSwitch(@c_2("gid") int gid);

    /**
     * This is the same path as checkGroupForbid, keyed by eid. Send only one of the two
     * identifiers per request.
     */
    @e_2
    @o_2("chatgroup/is-forbid")
    Call<BaseEntity<ChatPermissionEntity>> checkForbidByEid(@c_2("eid") String eid);

    @e_2
    @o_2("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfo(@c_2("im_group_id") String im_group_id);

    /**
     * type selects the verify outcome, and reason is sent as a text field with it.
     */
    @e_2
    @o_2("chatgroup/apply-verify")
    Call<BaseEntity<Void>> applyVerify(@c_2("apply_id") int applyId,
                                       @c_2("type") int type,
                                       @c_2("reason") String reason);

    @f_2("chatgroup/follow-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getFollowUserList(@t("gid") int gid);

    @f_2("user/followers")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> getFollowers();

    /**
     * This sends the same fields as createGroup plus gid, so it reuses an existing group record
     * instead of making a new one.
     */
    @e_2
    @o_2("chatgroup/create-again")
    Call<BaseEntity<Void>> recreateGroup(@c_2("gid") int gid,
                                         @c_2("name") String name,
                                         @c_2("cover") String cover,
                                         @c_2("desc") String desc);

    @e_2
    @o_2("chatgroup/can-add")
    Call<BaseEntity<CanAddGroupEntity.DataEntity>> checkCanAddGroup(@c_2("gid") int gid);


    /**
     * Paging here uses cursor and time_type, not page, so callers must carry the cursor from the
     * previous response.
     */
    @f_2("message/reply-notice-list")
    Call<BaseEntity<List<ChatCommentMessageEntity.ChatCommentMessageData>>> getReplyNoticeList(@t("cursor") int cursor,@t("time_type") int time_type);

    @e_2
    @o_2("chatgroup/create")
    Call<BaseEntity<Void>> createGroup(@c_2("name") String name, @c_2("cover") String cover, @c_2("desc") String desc);

    /**
     * Coordinates are passed as strings, so the caller controls their formatting. page advances
     * the result set, and gender, expirelimit and age act as filters.
     */
    @e_2
    @o_2("meet/near-list")
    Call<BaseEntity<MeetNearEntity>> getMeetNearList(@c_2("longitude") String longitude, @c_2("latitude") String latitude,
                                                     @c_2("gender") int gender, @c_2("expirelimit") int expirelimit,
                                                     @c_2("age") int age, @c_2("page") int page);

    @f_2("message/service-recommend")
    Call<BaseEntity<List<ChatInsertBean>>> getServiceRecommendMessages();

    @f_2("service/recommend-list")
    Call<BaseEntity<List<RecommendListEntity.KeyWordEntity>>> getRecommendList(@t("serviceId") int service_id);


    /**
     * This is the same path as getGroupInfo, keyed by eid rather than im_group_id.
     */
    @e_2
    @o_2("chatgroup/info")
    Call<BaseEntity<GroupDetailEntity.GroupDetailData>> getGroupInfoByEid(@c_2("eid") String eid);

    /**
     * last_id bounds which jiaoyou messages are removed, with the same key as the list call.
     */
    @f_2("message/jiaoyou-message-list-del")
    Call<BaseEntity<Void>> deleteJiaoyouMessageList(@t("last_id")int last_id);

    @e_2
    @o_2("chatgroup/change-search")
    Call<BaseEntity<Void>> changeGroupSearch(@c_2("gid") int gid, @c_2("type") int type);

    /**
     * type and last_id are strings here, unlike the int last_id of the jiaoyou list. time_type is
     * sent as in getReplyNoticeList.
     */
    @f_2("message/list")
    Call<BaseEntity<List<ChatMessageEntity.ChatMessageData>>> getMessageList(@t("type") String type, @t("last_id") String last_id, @t("time_type") int time_type);

    @f_2("chatgroup/list")
    Call<BaseEntity<GroupsEntity.GroupsList>> getChatGroupList(@t("page") int page);

    @e_2
    @o_2("chatgroup/close")
    Call<BaseEntity<Void>> closeGroup(@c_2("gid") int gid,
                                      @c_2("type") int type);

    /**
     * The body is the whole params map, so the key names are set by the caller, not by this
     * interface.
     */
    @o_2("chatgroup/invite-user")
    Call<BaseEntity<GroupMemberAddEntity.DataEntity>> inviteGroupUser(@a_2 Map<String, Object> params);

    @e_2
    @o_2("chatgroup/modify")
    Call<BaseEntity<Void>> modifyGroup(@c_2("gid") int gid, @c_2("name") String name,
                                       @c_2("cover") String cover, @c_2("desc") String desc);

    @o_2("site/welcome")
    Call<BaseEntity<Void>> getSiteWelcome();

    /**
     * The argument is named last_page but is sent as "page".
     */
    @f_2("chatgroup/my-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyGroup(@t("page") int last_page);

    /**
     * As with inviteGroupUser, the request keys come entirely from the caller's map.
     */
    @o_2("chatgroup/del-user")
    Call<BaseEntity<Void>> deleteChatGroupUser(@a_2 Map<String, Object> params);

    @f_2("chatgroup/my-all-group")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> getMyAllGroups();

    @e_2
    @o_2("chatgroup/quit")
    Call<BaseEntity<Void>> quitChatGroup(@c_2("gid") int gid);

    @f_2("chatgroup/group-user-list")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> getGroupUserList(@t("gid") int gid, @t("page") int page);

    @e_2
    @o_2("chatgroup/modify-notice")
    Call<BaseEntity<Void>> modifyGroupNotice(@c_2("gid") int gid, @c_2("notice") String notice);

    @f_2("chatgroup/at-user-list")
    Call<BaseEntity<List<GroupSelectContactsEntity.ContactsEntity>>> getAtUserList(@t("gid") int gid);


    @o_2("wallet/clear-wallet-notice")
    Call<BaseEntity<Void>> clearWalletNotice();

    @e_2
    @o_2("chatgroup/info-for-apply")
    Call<BaseEntity<GroupInfoEntity.DataEntity>> getInfoForApply(@c_2("gid") int gid);

    @f_2("chatgroup/search-user")
    Call<BaseEntity<GroupMembersEntity.GroupMembersData>> searchGroupUser(@t("gid") int gid, @t("text") String text);


    /**
     * This takes the same parameter set as getMeetNearList but returns people for the info flow,
     * and the path is user/near-list.
     */
    @e_2
    @o_2("user/near-list")
    Call<BaseEntity<List<InfoFlowNearByPeople>>> getNearUsers(@c_2("longitude") String longitude, @c_2("latitude") String latitude, @c_2("gender") int gender, @c_2("expirelimit")
            int expirelimit, @c_2("age") int age, @c_2("page") int page);

    @o_2("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> getCanCreateGroup();

    @e_2
    @o_2("chatgroup/create-info")
    Call<BaseEntity<GroupPendEntity.GroupPendData>> getCreateInfo(@c_2("gid") int gid);

    @e_2
    @o_2("message/thx")
    Call<BaseEntity<String>> thankMessage(@c_2("message_id") int message_id);

    @o_2("user/del-lbs-info")
    Call<BaseEntity<Void>> deleteLbsInfo();


    /**
     * serviceId uses camel case on the wire, unlike the snake_case keys elsewhere.
     */
    @f_2("user/service-account-info")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> getServiceAccountInfo(@t("serviceId") int serviceId, @t("page") int page);

    @f_2("chatgroup/search")
    Call<BaseEntity<GroupsEntity.GroupsList>> searchGroups(@t("page") int page,@t("text") String text);
}
