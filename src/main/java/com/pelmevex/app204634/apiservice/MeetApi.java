/*
 * Retrofit calls for dating profiles, the blacklist, greetings, record deletion and three ranking
 * lists, each returning a Call with a BaseEntity wrapper. Reads use query parameters. removeBlack
 * and deleteRecord send form fields, while sayHi posts with its uid in the query string and no
 * form.
 */
package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.DatingRankEntity;
import com.pelmevex.app204634.entity.MeetBlackListEntity;
import com.pelmevex.app204634.entity.home.DataEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Describe: 约会-交友主页、黑名单（读取、移出）、打招呼、记录删除、魅力/礼物/人气榜
 */
public interface MeetApi {

    @GET("meet/profile")
    Call<BaseEntity<DataEntity>> getProfile(@Query("user_id") String userId);

    @GET("meet/black-list")
    Call<BaseEntity<MeetBlackListEntity>> getBlackList(@Query("page") int page);

    @POST("meet/say-hi")
    Call<BaseEntity<Object>> sayHi(@Query("uid") int uid);

    @FormUrlEncoded
    @POST("meet/black-remove")
    Call<BaseEntity<Void>> removeBlack(@Field("uid") int uid);

    @FormUrlEncoded
    @POST("meet/delete-record")
    Call<BaseEntity<Void>> deleteRecord(@Field("id") int id);

    @GET("meet/charm-list")
    Call<BaseEntity<DatingRankEntity>> getCharmList(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);

    /**
     * Unlike the charm and popularity lists, the gift list takes no uid.
     */
    @GET("meet/gift-list")
    Call<BaseEntity<DatingRankEntity>> getGiftList(@Query("type") int type, @Query("page") int page);

    @GET("meet/popularity-list")
    Call<BaseEntity<DatingRankEntity>> getPopularityList(@Query("type") int type, @Query("uid") String uid, @Query("page") int page);
}
