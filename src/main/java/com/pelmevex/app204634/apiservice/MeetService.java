/*
 * Declares the meet-section endpoints for notices, recommended ads, user lists, hi lists, paged
 * meet views, saying hi and making a choice. Each returns a Call of BaseEntity.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.NoticeEntity;
import com.pelmevex.app204634.entity.pai.PaiChatEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendChooseEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendMeetEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendRecommendAdEntity;
import com.pelmevex.app204634.entity.pai.PaiFriendRecommendEntity;
import com.pelmevex.app204634.entity.pai.PaiHiEntity;
import com.cyrofen.base.entity.BaseEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Describe: 约会-泡友接口
 */
public interface MeetService {

    /**
     * Coordinates travel as strings, and Retrofit drops a null one from the query instead of
     * sending it.
     */
    @GET("meet/notice")
    Call<BaseEntity<NoticeEntity.NoticeEntityData>> getNoticeList(@Query("longitude") String longitude,
                                                                  @Query("latitude") String latitude);

    @GET("meet/recommend-ad")
    Call<BaseEntity<List<PaiFriendRecommendAdEntity.DataBean>>> getPaiFriendAdList();

    /**
     * Gender and is_recommend are ints, so both always appear next to page.
     */
    @GET("meet/list")
    Call<BaseEntity<List<PaiFriendRecommendEntity.PaiFriendRecommendData>>> getPaiFriendList(@Query("page") int page, @Query("gender") int gender, @Query("is_recommend") int is_recommend);

    @GET("meet/hi-list")
    Call<BaseEntity<List<PaiHiEntity.PaiHiData>>> getPaiHiList(@Query("uid") int uid);

    /**
     * Sends the last user id together with the page number. The view-again call below sends only
     * the page.
     */
    @GET("meet/view")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetList(@Query("page") int page, @Query("last_user_id") int user_id);

    @GET("meet/view-again")
    Call<BaseEntity<PaiFriendMeetEntity.PaiFriendMeetData>> getPaiMeetListAgain(@Query("page") int page);

    /**
     * Although this is a POST, uid and notifytext_id travel as URL query parameters and the
     * request carries no body.
     */
    @POST("meet/say-hi")
    Call<BaseEntity<PaiChatEntity.PaiChatData>> requestPaiHi(@Query("uid") int uid, @Query("notifytext_id") int notifytext_id);

    /**
     * All four form fields are ints, so each one is always present in the encoded body.
     */
    @FormUrlEncoded
    @POST("meet/choice")
    Call<BaseEntity<PaiFriendChooseEntity.PaiFriendChooseData>> requestPaiChoice(@Field("user_id") int user_id, @Field("type") int type, @Field("times") int times, @Field("position") int position);
}
