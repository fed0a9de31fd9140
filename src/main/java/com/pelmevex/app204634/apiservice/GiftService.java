package com.pelmevex.app204634.apiservice;

import com.pelmevex.app204634.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app204634.entity.gift.GiftSendApiEntity;
import com.cyrofen.base.entity.BaseEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *礼物接口
 */

public interface GiftService {

    /**
     * 请求礼物dialog
     *
     * @param tid
     * @return
     */
    @GET("gift/dialog")
    Call<BaseEntity<GiftDialogApiEntity>> requestGiftDialog(@Query("type") int tid);

    /**
     * 送一个礼物
     *
     * @param gid
     * @param tid  type为1，所对应的id主要有多种情况。所以根据type在后端区分。
     * @param num
     * @param type
     * @param to_uid
     * @return
     */
    @FormUrlEncoded
    @POST("gift/send")
    Call<BaseEntity<GiftSendApiEntity>> requestSendGift(@Field("gid") int gid, @Field("num") int num, @Field("type") int tid, @Field("target_id") int to_uid, @Field("to_uid") int type, @Field("fid") int fid);


}
