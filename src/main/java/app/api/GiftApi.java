/*
 * Declares the Retrofit endpoints that load the gift dialog and send a gift, each returning a Call
 * for the caller to run.
 */
package app.api;

import com.cyrofen.base.entity.BaseEntity;
import com.pelmevex.app204634.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app204634.entity.gift.GiftSendApiEntity;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface GiftApi {
    @GET("gift/dialog")
    Call<BaseEntity<GiftDialogApiEntity>> getGiftDialog(@Query("type") int type);

    /**
     * All six values are ints sent as form fields, so each one is always present in the body, even
     * when 0.
     */
    @POST("gift/send")
    @FormUrlEncoded
    Call<BaseEntity<GiftSendApiEntity>> sendGift(@Field("gid") int gid,
                                                 @Field("num") int num,
                                                 @Field("type") int type,
                                                 @Field("target_id") int target_id,
                                                 @Field("to_uid") int to_uid,
                                                 @Field("fid") int fid);
}
