/*
 * Declares the HTTP endpoints for the user's account, profile, friends, privacy, chat settings,
 * red envelopes and gifts as a Retrofit interface, which Retrofit turns into an implementation at
 * runtime. Each method only builds a Call: nothing is sent until the caller runs execute or
 * enqueue, and a Call can run only once unless it is cloned. Paths are relative and resolve
 * against the base URL of the Retrofit instance that creates the service. Responses arrive wrapped
 * in BaseEntity and are decoded by that instance's converter. The methods share no state and need
 * no call order, though a few pairs reach the same path with different parameters.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.base.retrofit.BaseListEntity;
import com.pelmevex.app204634.entity.ForbidEntity;
import com.pelmevex.app204634.entity.MyFriendsEntity;
import com.pelmevex.app204634.entity.SettingPrivacyEntity;
import com.pelmevex.app204634.entity.chat.CheckChatPrivacyEntity;
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity;
import com.pelmevex.app204634.entity.gift.GiftCashDetailEntity;
import com.pelmevex.app204634.entity.gift.GiftCashEntity;
import com.pelmevex.app204634.entity.gift.GiftIncomeEntity;
import com.pelmevex.app204634.entity.gift.GiftListEntity;
import com.pelmevex.app204634.entity.gift.GiftReceiveEntity;
import com.pelmevex.app204634.entity.gift.GiftSendEntity;
import com.pelmevex.app204634.entity.gift.HotListEntity;
import com.pelmevex.app204634.entity.gold.ResultGoldLevelEntity;
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app204634.entity.login.UserDefaultAvatarEntity;
import com.pelmevex.app204634.entity.my.AuthInfoEntity;
import com.pelmevex.app204634.entity.my.BlackListEntity;
import com.pelmevex.app204634.entity.my.CompanyActivityEntity;
import com.pelmevex.app204634.entity.my.EnvelopeDetail;
import com.pelmevex.app204634.entity.my.FaceAuthResultEntity;
import com.pelmevex.app204634.entity.my.LinkedPhoneEntity;
import com.pelmevex.app204634.entity.my.MakeFriendsData;
import com.pelmevex.app204634.entity.my.NewMyPublishOrReplyEntity;
import com.pelmevex.app204634.entity.my.PhotoBackEntity;
import com.pelmevex.app204634.entity.my.PrivateStatusEntity;
import com.pelmevex.app204634.entity.my.ProfileEntity;
import com.pelmevex.app204634.entity.my.RedPacketListEntity;
import com.pelmevex.app204634.entity.my.ResultUploadAvatarEntity;
import com.pelmevex.app204634.entity.my.ResultUserDynamicEntity;
import com.pelmevex.app204634.entity.my.SelectContactsEntity;
import com.pelmevex.app204634.entity.my.SettingEMChatEntity;
import com.pelmevex.app204634.entity.my.TagsData;
import com.pelmevex.app204634.entity.pai.UserAlbumEntity;
import com.pelmevex.app204634.entity.wallet.PrivilegesPayPriceEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.chat.service.ServiceNoticeStatusEntity;
import com.miterix.dbhelper.model.UserDataEntity;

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
 * Three parameter styles are mixed here. Methods marked FormUrlEncoded send their Field values as
 * a form body, and Retrofit rejects such a method if it has no Field at all. Body maps are
 * serialized whole by the converter. Query values go into the URL even on POST, as isForbid does.
 * Object values left null in a Query or Field are dropped from the request, but int parameters are
 * always sent: profileJudge with uid 0 still sends uid=0. A List passed as a Field, as in
 * checkChatPrivacy, becomes one repeated user_ids entry per element.
 */
public interface UserService {
    /**
     * 用户默认头像
     */
    @GET("init/avatar")
    Call<BaseEntity<UserDefaultAvatarEntity.Data>> defaultAvatar(@Query("gender") int gender);


    /**
     * 上传用户头像
     */
    @POST("user/update")

    Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>> userRemoteAvatar(@Body Map<String, Object> params );

    /**
     * 云币数量查询
     */
    @POST("user/gold-level")

    Call<BaseEntity<ResultGoldLevelEntity.GoldLevelEntity>> goldLevel(@Body Map<String,Object> params);

    /**
     * 审核状态
     */

    @POST("user/is-forbid")

    Call<BaseEntity<ForbidEntity>> isForbid(@Query("type") String type);

    /**
     * 注销账号
     */

    @POST("user/logoff")

    Call<BaseEntity<BaseEntity<Void>>> logout();

    /**
     * 发表的帖子
     */

    @GET("user/my-threads")

    Call<BaseEntity<ModuleDataEntity.DataEntity>> publishforum(@Query("tabid") int tabid, @Query("page") int page);

    /**
     * 我的派 发表
     */
    @GET("user/my-sides")

    Call<BaseEntity<NewMyPublishOrReplyEntity>> myPaipublish(@Query("tab_id") int tabId, @Query("page") int page);

    /**
     * 用户资料
     */
    @GET("user/profile")

    Call<BaseEntity<CompanyActivityEntity.DataEntity>> userinfo(@Query("uid") String uid);


    /**
     * 企业动态
     */
    @GET("user/list")

    Call<BaseEntity<ResultUserDynamicEntity>> userforumList(@Query("page") String page, @Query("uid") String uid,
            @Query("last_side_id") long last_side_id,  @Query("last_post_id") long last_post_id,  @Query("last_year") String last_year
            );


    /**
     * 获取个人信息
     *
     */
    @GET("user/view")

    Call<BaseEntity<UserDataEntity>> isBindPhone(@Query("id") int id);

    /**
     * 设置用户信息
     *
     */
    @POST("meet/edit")

    Call<BaseEntity<PhotoBackEntity.DataEntity>> editInfo(@Body Map<String,Object> parma);

    /**
     * 检查用户资料
     * uid  用户id 没登录不用传
     *
     */
    @FormUrlEncoded
    @POST("user/profile-judge")

    Call<BaseEntity<ProfileEntity.DataEntity>> profileJudge(@Field("uid") int uid);

    /**
     * 注册环信
     */
    @POST("user/register-easemob")

    Call<BaseEntity<String>> registerEasemob();

    /**
     * 用户主页相册列表
     *
     * @param uid     对方的id
     * @param last_id 最后一条帖子id 页id
     */
    @GET("user/gallery")

    Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> gallery(@Query("uid") int uid, @Query("last_id") int last_id);

    /**
     * 更换主页背景
     */
    @FormUrlEncoded
    @POST("user/select-cover")

    Call<BaseEntity<String>> changebg(@Field("id") String id);

    /**
     * 查看企业是否认证
     */
    @GET("auth/list")

    Call<BaseEntity<AuthInfoEntity>> authList(@Query("type") int type);

    /**
     * Hits the same auth/list path as authList and adds a permission query. Retrofit omits a null
     * Query value, so a null permission makes this request identical to authList with the same
     * type.
     */
    @GET("auth/list")

    Call<BaseEntity<AuthInfoEntity>> authLiveList(@Query("type") int type, @Query("permission") String permission);


    /**
     * Sends name, number, action and video as one form. The video is a String field, so whatever
     * the caller passes, such as a path or an encoded value, is sent as plain text inside the form
     * rather than as a file part. The response shares its LinkedPhoneEntity type with
     * faceLinkedPhone.
     */
    @FormUrlEncoded
    @POST("user/face-auth")

    Call<BaseEntity<LinkedPhoneEntity>> faceAuth(@Field("name") String name, @Field("number") String number, @Field("action") int action, @Field("video") String video);

    /**
     * Reads the status as a GET, with need_phone sent as an int query. Because the parameter is a
     * primitive, it is always present in the URL, for example need_phone=0.
     */
    @GET("user/face-auth-status")

    Call<BaseEntity<FaceAuthResultEntity>> faceResult(@Query("need_phone") int needPhone);


    /**
     * Posts only name and number, without action or video, to face-auth-phone. It decodes into the
     * same LinkedPhoneEntity as faceAuth, so callers can handle both responses with one code path.
     */
    @FormUrlEncoded
    @POST("user/face-auth-phone")

    Call<BaseEntity<LinkedPhoneEntity>> faceLinkedPhone(@Field("name") String name, @Field("number") String number);

    /**
     * 设置快捷聊天消息
     */
    @FormUrlEncoded
    @POST("user/set-reward-text")

    Call<BaseEntity<String>> settingRewardTitle(@Field("text") String text);

    /**
     * 设置相册
     */
    @GET("user/toggle-attaches")

    Call<BaseEntity<Void>> getCompanyAlbum(@Query("sort") String sort, @Query("attaches") String attaches);

    /**
     * 红包详情
     *
     * @param self_id
     */
    @GET("evnelope/skin")

    Call<BaseEntity<EnvelopeDetail>> skin(@Query("envelope_id") int envelope_id, @Query("user_envelope_id") int self_id);

    /**
     * 确认领取红包
     */
    @FormUrlEncoded
    @POST("evnelope/confirm-receive")

    Call<BaseEntity<String>> checkRealCode(@Field("user_envelope_id") int userEnvelopeId, @Field("code") String code);

    /**
     * 黑名单列表
     */
    @GET("user/black-list")

    Call<BaseEntity<List<BlackListEntity.BadMan>>> blackList(@Query("page") int page);

    /**
     * 关注
     *
     * @param followerId
     * @param follow     1 关注 2 取消关注
     */

    @FormUrlEncoded
    @POST("user/follow")

    Call<BaseEntity<String>> followUser(@Field("follower_id") String followerId, @Field("follow") int follow);

    /**
     * Posts to the same user/follow path as followUser, with the same follow values, plus a
     * follower_ids field. That field is a single String, not a List, so several ids travel as one
     * form value whose format the caller sets. A null ids string is dropped by Retrofit, and the
     * form then matches followUser's.
     */
    @FormUrlEncoded
    @POST("user/follow")

    Call<BaseEntity<String>> followUsers(@Field("follower_id") String followerId, @Field("follower_ids") String ids, @Field("follow") int follow);


    /**
     * 拆红包
     */
    @POST("evnelope/consume-v2")

    Call<BaseEntity<EnvelopeDetail>> openRedPacket(@Body Map<String,Object> params);


    /**
     * Takes no arguments. The request carries no user id, and the reply decodes into
     * PrivateStatusEntity.Data.
     */
    @GET("user/privacy-list")

    Call<BaseEntity<PrivateStatusEntity.Data>> getPrivateInfo();

    /**
     * 红包列表
     *
     * @param page
     */
    @FormUrlEncoded
    @POST("evnelope/user-evnelope")

    Call<BaseEntity<List<RedPacketListEntity.RedPacketEntity>>> redPacketList(@Field("page") int page);


    /**
     * A parameterless GET whose PriceData reply is decoded like every other response here, by
     * unwrapping BaseEntity through the converter.
     */
    @GET("meet/vip-shop-view")

    Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>> privilegesPrice();

    /**
     * 获取标签
     */
    @GET("meet/tag-list")
    Call<BaseEntity<List<TagsData>>> tagsInfo();

    /**
     * 自我标签
     *
     * @param tagsId
     */
    @FormUrlEncoded
    @POST("meet/set-tag")

    Call<BaseEntity<String>> setTags(@Field("tags_id") String tagsId);


    /**
     * Lives under auth/ rather than meet/, where setTags is, and sends only group_id. The reply
     * body is an Integer wrapped in BaseEntity.
     */
    @FormUrlEncoded
    @POST("auth/tag-switch")

    Call<BaseEntity<Integer>> tagSwitch(@Field("group_id") int group_id);

    /**
     * 我的好友
     *
     * @param tab_id  1是我的好友，2是非我的好友
     * @param page
     */
    @GET("user/my-friends")

    Call<BaseEntity<MyFriendsEntity>> myfriends(@Query("tab_id") int tab_id, @Query("page") int page);

    /**
     * 隐私设置
     * type：1 禁止访问，2 隐藏帖子，3 仅聊过的人可见，4 好友可见
     * val：1 代表生效 ，0 代表不生效
     */
    @FormUrlEncoded
    @POST("user/privacy-set")

    Call<BaseEntity<SettingPrivacyEntity.Data>> homePagePrivateInfo(@Field("type") int type, @Field("val") int val);

    /**
     * 聊天隐私设置 “赠送礼物” “索要礼物回复”
     *
     * @param val 代表生效
     */
    @FormUrlEncoded
    @POST("message/chat-permissions-set")

    Call<BaseEntity<SettingPrivacyEntity.Data>> setChatPrivateInfo(@Field("val") int val);

    /**
     * Sends a single val to user/meet-privacy-set with no type field, unlike homePagePrivateInfo.
     * It decodes into the same SettingPrivacyEntity.Data as homePagePrivateInfo and
     * setChatPrivateInfo, so all three privacy setters can share one response handler.
     */
    @FormUrlEncoded
    @POST("user/meet-privacy-set")

    Call<BaseEntity<SettingPrivacyEntity.Data>> setPrivateInfo(@Field("val") int val);

    /**
     * 消息免打扰开关信息
     */
    @GET("message/alert-list")

    Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>> settingEMChatList();

    /**
     * 设置免打扰
     *
     * @param status 表示状态 0 全部消息，1免打扰
     */

    @FormUrlEncoded
    @POST("message/alert-change")
    Call<BaseEntity<SettingEMChatEntity>> changeSettingEMCha(@Field("item") int status, @Field("is_ignore") int flag);


    /**
     * 检查聊天的问题
     */
    @FormUrlEncoded
    @POST("message/chat-privacy-check")

    Call<BaseEntity<CheckChatPrivacyEntity.DataBean>> checkChatPrivacy(@Field("user_ids") List<String> user_ids, @Field("is_radio") int is_radio);

    /**
     * 备注名字
     */
    @FormUrlEncoded
    @POST("user/change-show-name")

    Call<BaseEntity<String>> setBakName(@Field("u_id") int u_id, @Field("show_name") String showName);

    /**
     * 交友行业信息
     */
    @GET("user/jiaoyou-info")

    Call<BaseEntity<MakeFriendsData>> userJiaoyouInfo(@Query("user_id") int u_id);

    /**
     * 用户主页的礼物列表
     */
    @GET("side/gift-list")

    Call<BaseEntity<GiftListEntity.DataEntity>> giftList(@Query("type") int type, @Query("target_id") int targetId, @Query("page") int page);

    /**
     * 用户主页的热力值，魅力值的列表
     */
    @GET("user/hot-list")

    Call<BaseEntity<HotListEntity.DataEntity>> hotList(@Query("type") int type, @Query("uid") int uid, @Query("page") int page);

    /**
     * 收到的礼物
     */
    @GET("user/mygift-receive")

    Call<BaseEntity<GiftReceiveEntity.DataEntity>> giftReceive(@Query("page") int page);

    /**
     * 送出的礼物
     */
    @GET("user/mygift-send")

    Call<BaseEntity<GiftSendEntity.DataEntity>> giftSend(@Query("page") int page);

    /**
     * 钻石兑换页 立即兑换
     * type 兑换的类型
     */
    @FormUrlEncoded
    @POST("gift/convert")

    Call<BaseEntity<GiftCashEntity.DataEntity>> giftConvert(@Field("type") int type);

    /**
     * 钻石兑换页
     */
    @GET("gift/convert-index")

    Call<BaseEntity<GiftIncomeEntity.DataEntity>> giftConvertIndex();

    /**
     * 钻石兑换页 明细
     * type 兑换明细 0送出 1收到
     * page 页數
     */
    @GET("gift/convert-list")

    Call<BaseEntity<GiftCashDetailEntity.DataEntity>> giftConvertList(@Query("type") int type, @Query("page") int page);

    /**
     * 更改服务者消息状态
     */
    @FormUrlEncoded
    @POST("user/change-service-notice-status")

    Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>> serviceNotice(@Field("serviceId") int serviceId);

    /**
     * 选择联系人
     */
    @GET("user/contacts")

    Call<BaseEntity<List<SelectContactsEntity.ContactsEntity>>> getContacts();

    /**
     * 搜索用户
     *
     * @param keyword
     * @param page
     */
    @GET("user/search-list")

    Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>> searchUserLister(@Query("keyword") String keyword,@Query("page") int page);
}
