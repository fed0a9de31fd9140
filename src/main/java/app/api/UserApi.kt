/*
 * Declares the HTTP endpoints the client uses for user profiles, following, privacy and chat
 * settings, blacklists, gifts, red envelopes, permission lists, meet profiles and backgrounds, as
 * a Retrofit interface whose implementation Retrofit generates at runtime. Most methods return a
 * Call, and nothing is sent until the caller executes or enqueues it. getToken returns an RxJava
 * Flowable instead, and getMyFriendsSuspend is a coroutine that yields the parsed body directly.
 * Several methods share one path and differ only in the query or form keys they send, such as the
 * three user/follow methods and the two auth/list methods.
 */
package app.api

import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.chat.CheckChatPrivacyEntity
import com.pelmevex.app204634.entity.ForbidEntity
import com.cyrofen.base.entity.MixInfoShareEntity
import com.pelmevex.app204634.entity.MyFriendsEntity
import com.pelmevex.app204634.entity.SettingPrivacyEntity
import com.pelmevex.app204634.entity.chat.ContactsDetailEntity
import com.pelmevex.app204634.entity.chat.service.ServiceNoticeStatusEntity
import com.pelmevex.app204634.entity.gift.GiftCashDetailEntity
import com.pelmevex.app204634.entity.gift.GiftCashEntity
import com.pelmevex.app204634.entity.gift.GiftIncomeEntity
import com.pelmevex.app204634.entity.gift.GiftListEntity
import com.pelmevex.app204634.entity.gift.GiftReceiveEntity
import com.pelmevex.app204634.entity.gift.GiftSendEntity
import com.pelmevex.app204634.entity.gift.HotListEntity
import com.pelmevex.app204634.entity.gold.ResultGoldLevelEntity
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleDataEntity
import com.pelmevex.app204634.entity.login.UserDefaultAvatarEntity
import com.pelmevex.app204634.entity.my.AuthInfoEntity
import com.cyrofen.base.entity.my.BgEntity
import com.cyrofen.base.entity.my.BgListEntity
import com.pelmevex.app204634.entity.my.BlackListEntity
import com.pelmevex.app204634.entity.my.CompanyActivityEntity
import com.pelmevex.app204634.entity.my.EnvelopeDetail
import com.pelmevex.app204634.entity.my.FaceAuthResultEntity
import com.cyrofen.base.entity.my.JoinForumEntity
import com.pelmevex.app204634.entity.my.LinkedPhoneEntity
import com.pelmevex.app204634.entity.my.MakeFriendsData
import com.pelmevex.app204634.entity.my.NewMyPublishOrReplyEntity
import com.cyrofen.base.entity.my.OrganGrouEntity
import com.cyrofen.base.entity.my.PayListEntity
import com.pelmevex.app204634.entity.my.PhotoBackEntity
import com.pelmevex.app204634.entity.my.PrivateStatusEntity
import com.pelmevex.app204634.entity.my.ProfileEntity
import com.pelmevex.app204634.entity.my.RedPacketListEntity
import com.pelmevex.app204634.entity.my.ResultUploadAvatarEntity
import com.pelmevex.app204634.entity.my.ResultUserDynamicEntity
import com.pelmevex.app204634.entity.my.SelectContactsEntity
import com.pelmevex.app204634.entity.my.SettingEMChatEntity
import com.pelmevex.app204634.entity.my.TagsData
import com.pelmevex.app204634.entity.pai.UserAlbumEntity
import com.pelmevex.app204634.entity.UserInfoEntity
import com.pelmevex.app204634.entity.wallet.PrivilegesPayPriceEntity
import com.pelmevex.app204634.base.retrofit.BaseListEntity
import com.miterix.dbhelper.model.UserDataEntity
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import io.reactivex.Flowable

@JvmSuppressWildcards
interface UserApi {

    /**
     * The path has no leading slash, so Retrofit resolves it against the path of the base URL.
     * Only the annotation key uid reaches the server, not the Kotlin parameter name user_id, and a
     * null argument drops uid from the query string entirely. The nullable Call return type is
     * only a declaration: Kotlin callers must null-check the result even though Retrofit's
     * generated proxy returns a Call.
     */
    @GET("user/join-forum")
    fun getJoinForum(
        @Query("uid") user_id: String?
    ): Call<BaseEntity<JoinForumEntity>>?

    @GET("user/view")
    fun getUserView(@Query("id") id: Int?): Call<BaseEntity<UserDataEntity>>?


    @FormUrlEncoded
    @POST("user/follow")
    fun followUser(
        @Field("follower_id") follower_id: String?,
        @Field("follow") follow: Int?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUsers(
        @Field("follower_id") followerId: String?,
        @Field("follower_ids") followerIds: String?,
        @Field("follow") follow: Int?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/follow")
    fun followUserWithUser(
        @Field("follower_id") follower_id: String?,
        @Field("follow") follow: Int?,
        @Field("user_id") user_id: Int?
    ): Call<BaseEntity<String>>?

    @GET("user/list")
    fun getUserDynamics(
        @Query("page") page: String?,
        @Query("uid") uid: String?,
        @Query("last_side_id") last_side_id: Long?,
        @Query("last_post_id") last_post_id: Long?,
        @Query("last_year") last_year: String?
    ): Call<BaseEntity<ResultUserDynamicEntity>>?

    @GET("user/profile")
    fun getUserProfile(@Query("uid") uid: String?): Call<BaseEntity<CompanyActivityEntity.DataEntity>>?

    @GET("user/profile-jiaoyou")
    fun getMakeFriendsProfile(@Query("user_id") user_id: Int?): Call<BaseEntity<MakeFriendsData>>?

    @POST("user/update")
    fun updateUser(@Body parmer: Map<String, Any>?): Call<BaseEntity<ResultUploadAvatarEntity.AvatarEntity>>?

    @GET("user/face-auth-status")
    fun getFaceAuthStatus(@Query("need_phone") need_phone: Int?): Call<BaseEntity<FaceAuthResultEntity>>

    /**
     * Shares the LinkedPhoneEntity response type with faceAuth, which posts to user/face-auth and
     * adds the action and video fields. Both calls are form-encoded, so name and number travel in
     * the request body as key=value pairs rather than in the URL, and a null name or number is
     * left out of the body instead of being sent empty. getFaceAuthStatus, declared just above
     * with need_phone as a query flag, is the only method here whose Call return type is non-null.
     * Code that handles these three calls together therefore cannot assume they share the same
     * nullability.
     */
    @FormUrlEncoded
    @POST("user/face-auth-phone")
    fun linkPhone(
        @Field("name") name: String?,
        @Field("number") number: String?
    ): Call<BaseEntity<LinkedPhoneEntity>>?

    @FormUrlEncoded
    @POST("user/face-auth")
    fun faceAuth(
        @Field("name") name: String?,
        @Field("number") number: String?,
        @Field("action") action: Int?,
        @Field("video") video: String?
    ): Call<BaseEntity<LinkedPhoneEntity>>?

    @FormUrlEncoded
    @POST("user/protect")
    fun setProtect(@Field("status") status: Int?): Call<BaseEntity<Void>>?


    @GET("message/alert-list")
    fun getAlertList(): Call<BaseEntity<List<SettingEMChatEntity.SettingEMChatData>>>?

    @GET("user/privacy-list")
    fun getPrivacyList(): Call<BaseEntity<PrivateStatusEntity.Data>>?

    @GET("user/black-list")
    fun getBlackList(@Query("page") page: Int?): Call<BaseEntity<List<BlackListEntity.BadMan>>>?

    @FormUrlEncoded
    @POST("user/black-add")
    fun addBlackUser(@Field("badman_id") badman_id: String?): Call<BaseEntity<Void>>?

    @FormUrlEncoded
    @POST("user/black-remove")
    fun removeBlack(@Field("badman_id") badman_id: String?): Call<BaseEntity<Void>>?

    @FormUrlEncoded
    @POST("user/privacy-set")
    fun setPrivacy(@Field("type") type: Int?, @Field("val") con: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @FormUrlEncoded
    @POST("message/alert-change")
    fun setAlertChange(@Field("item") item: Int?, @Field("is_ignore") is_ignore: Int?): Call<BaseEntity<SettingEMChatEntity>>?

    @FormUrlEncoded
    @POST("message/chat-permissions-set")
    fun setChatPermissions(@Field("val") con: Int?): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    @FormUrlEncoded
    @POST("user/change-service-notice-status")
    fun changeServiceNoticeStatus(
        @Field("serviceId") serviceId: Int?
    ): Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("user/profile-judge")
    fun checkProfile(@Field("uid") uid: Int?): Call<BaseEntity<ProfileEntity.DataEntity>>?

    //获取token，新设备标识放在请求头中
    @GET("user/get-token")
    fun getToken(@Header("new-device") new_device: String?): Flowable<BaseEntity<UserInfoEntity>>?

    //注册环信
    @POST("user/register-easemob")
    fun registerEasemob(): Call<BaseEntity<String>>?

    @GET("user/organ-group")
    fun getOrganGroup(@Query("user_id") user_id: Int): Call<BaseEntity<OrganGrouEntity>>?

    @GET("user/my-friends")
    suspend fun getMyFriendsSuspend(
        @Query("tab_id") tabid: Int?,
        @Query("page") page: Int?
    ): BaseEntity<MyFriendsEntity>

    /**
     * Call-based counterpart of getMyFriendsSuspend, using the same user/my-friends path and the
     * same tab_id and page keys, so a change to either request should be mirrored in the other.
     * The suspend variant returns the parsed body and throws an HttpException on a non-2xx status,
     * whereas this Call leaves the caller to check the Response for success. getMySides and
     * getMyArts follow the same page-and-tab pattern, but both also require a non-null endtime
     * Long and use different tab key names, tab_id and tabid respectively.
     */
    @GET("user/my-friends")
    fun getMyFriends(@Query("tab_id") tabid: Int?, @Query("page") page: Int?)
            : Call<BaseEntity<MyFriendsEntity>>?

    @GET("user/my-sides")
    fun getMySides(
            @Query("tab_id") tab_id: Int?,
            @Query("page") page: Int?,
            @Query("endtime") endtime: Long
    ): Call<BaseEntity<NewMyPublishOrReplyEntity>>?

    @GET("user/post-pay-list")
    fun getPostPayList(
        @Query("uid") user_id: String?,
        @Query("page") page: Int?,
        @Query("cursor") cursor: Int?
    ): Call<BaseEntity<PayListEntity.DataEntity>>?

    /**
     * 获取默认头像
     */
    @GET("init/avatar")
    fun getDefaultAvatar(@Query("gender") gender: Int?): Call<BaseEntity<UserDefaultAvatarEntity.Data>>?

    //是否禁言禁赞
    @POST("user/is-forbid")
    fun checkForbid(@Query("type") type: String?): Call<BaseEntity<ForbidEntity>>?

    //用户相册列表
    @GET("user/gallery")
    fun getGallery(@Query("uid") uid: Int?, @Query("last_id") last_id: Int?)
            : Call<BaseEntity<List<UserAlbumEntity.DataEntity>>>?

    /**
     * 礼物送礼列表
     */
    @GET("user/mygift-send")
    fun getGiftSend(@Query("page") page: Int?): Call<BaseEntity<GiftSendEntity.DataEntity>>?

    /**
     * 排行榜
     */
    @GET("user/hot-list")
    fun getHotList(
        @Query("type") type: Int?,
        @Query("uid") uid: Int?,
        @Query("page") page: Int?
    ): Call<BaseEntity<HotListEntity.DataEntity>>?

    /**
     * 礼物收礼列表
     */
    @GET("user/mygift-receive")
    fun getGiftReceive(@Query("page") page: Int?): Call<BaseEntity<GiftReceiveEntity.DataEntity>>?

    /**
     * 礼物兑换页面信息
     */
    @GET("gift/convert-index")
    fun getConvertIndex(): Call<BaseEntity<GiftIncomeEntity.DataEntity>>?

    /**
     * 礼物兑换
     */
    @FormUrlEncoded
    @POST("gift/convert")
    fun convertGift(@Field("type") type: Int?): Call<BaseEntity<GiftCashEntity.DataEntity>>?

    /**
     * 兑换记录
     */
    @GET("gift/convert-list")
    fun getConvertList(
        @Query("type") type: Int?,
        @Query("page") page: Int?
    ): Call<BaseEntity<GiftCashDetailEntity.DataEntity?>>?



    @GET("user/contacts")
    fun getContacts(): Call<BaseEntity<MutableList<SelectContactsEntity.ContactsEntity>>>?

    //注销账号
    @POST("user/logoff")
    fun logoff(): Call<BaseEntity<BaseEntity<Void>>>?

    @GET("user/toggle-attaches")
    fun toggleAttaches(
        @Query("sort") sort: String?,
        @Query("attaches") attaches: String?
    ): Call<BaseEntity<Void>>?

    //用户红包列表
    @FormUrlEncoded
    @POST("evnelope/user-evnelope")
    fun getUserEnvelopes(
        @Field("page") page: Int?
    ): Call<BaseEntity<MutableList<RedPacketListEntity.RedPacketEntity>>>?

    //红包皮肤
    @GET("evnelope/skin")
    fun getEnvelopeSkin(
        @Query("envelope_id") page: Int?,
        @Query("user_envelope_id") user_envelope_id: Int?
    ):
            Call<BaseEntity<EnvelopeDetail>>?

    //领取红包
    @POST("evnelope/consume-v2")
    fun consumeEnvelope(
        @Body parmer: Map<String, Any>?
    ): Call<BaseEntity<EnvelopeDetail>>?

    @FormUrlEncoded
    @POST("evnelope/confirm-receive")
    fun confirmEnvelope(
        @Field("user_envelope_id") user_envelope_id: Int?,
        @Field("code") code: String?
    ): Call<BaseEntity<String>>?

    //用户修改展示称谓
    @FormUrlEncoded
    @POST("user/change-show-name")
    fun changeShowName(
        @Field("u_id") u_id: Int?,
        @Field("show_name") show_name: String?
    ): Call<BaseEntity<String>>?


    // ----------------礼物 -------------
    @GET("side/gift-list")
    fun getGiftList(
        @Query("type") type: Int?,
        @Query("target_id") target_id: Int?,
        @Query("page") page: Int?
    ): Call<BaseEntity<GiftListEntity.DataEntity>>?



    @FormUrlEncoded
    @POST("message/chat-privacy-check")
    fun checkChatPrivacy(
        @Field("user_ids") user_ids: List<String>?,
        @Field("is_radio") is_radio: Int?
    ): Call<BaseEntity<CheckChatPrivacyEntity.DataBean>>?

    /**
     * 用户权限
     */
    @GET("auth/list")
    fun getAuthListByPermission(
        @Query("type") type: Int?,
        @Query("permission") permission: String?
    ): Call<BaseEntity<AuthInfoEntity>?>?

    @GET("auth/list")
    fun getAuthList(@Query("type") type: Int?): Call<BaseEntity<AuthInfoEntity>?>?

    @FormUrlEncoded
    @POST("auth/tag-switch")
    fun switchAuthTag(
        @Field("group_id") group_id: Int?
    ): Call<BaseEntity<Int>?>?


    @GET("user/my-threads")
    fun getMyArts(@Query("tabid") tabid: Int?, @Query("page") page: Int?, @Query("endtime") endtime: Long)
            : Call<BaseEntity<ModuleDataEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("user/upload-background")
    fun uploadBackground(@Field("background") bg: String?): Call<BaseEntity<BgEntity>>?

    //系统背景列表
    @GET("user/system-background")
    fun getSystemBackgrounds(): Call<BaseEntity<BgListEntity>>?


    /**
     * 置顶动态
     */
    @FormUrlEncoded
    @POST("user/trends-top")
    fun setTrendsTop(
        @Field("user_id") user_id: Int?,
        @Field("type") type: Int?,
        @Field("target_id") target_id: Int?,
        @Field("target_type") target_type: Int?
    ): Call<BaseEntity<Void>>?

    @GET("user/user-share")
    fun getUserShare(
        @Query("user_id") user_id: Int,
        @Query("target_id") target_id: Int,
        @Query("target_type") target_type: Int
    ): Call<BaseEntity<MixInfoShareEntity>>?

    /**
     * 通讯录搜索功能的请求
     *
     */
    @GET("user/search-list")
    fun searchContacts(
        @Query("keyword") keyword: String?,
        @Query("page") page: Int?
    ): Call<BaseEntity<BaseListEntity<ContactsDetailEntity>>>?

    @POST("meet/edit")
    fun editMeet(@Body parmer: Map<String, Any>?): Call<BaseEntity<PhotoBackEntity.DataEntity>>?

    @FormUrlEncoded
    @POST("meet/set-tag")
    fun setMeetTags(
        @Field("tags_id") tags_id: String?
    ): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("user/meet-privacy-set")
    fun setMeetPrivacy(
        @Field("val") con: Int?
    ): Call<BaseEntity<SettingPrivacyEntity.Data>>?

    /**
     * 查询标签
     */
    @GET("meet/tag-list")
    fun getTagList(): Call<BaseEntity<List<TagsData>>>?

    @GET("meet/vip-shop-view")
    fun getVipShopPrice(): Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>>?


    /**
     * gold 关于金币相关
     */
    @POST("user/gold-level")
    fun getGoldLevel(@Body parmer: Map<String, Any>?): Call<BaseEntity<ResultGoldLevelEntity.GoldLevelEntity>>?

    //设置打赏文案
    @FormUrlEncoded
    @POST("user/set-reward-text")
    fun setRewardText(@Field("text") text: String?): Call<BaseEntity<String>>?

    /**
     * 封面设置接口
     */
    @FormUrlEncoded
    @POST("user/select-cover")
    fun selectCover(@Field("id") id: String?): Call<BaseEntity<String>>?

    @FormUrlEncoded
    @POST("meet/edit-nickname")
    fun updateNickname(@Field("nickname") nickname: String?): Call<BaseEntity<Any>>?

}
