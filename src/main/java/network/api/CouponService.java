/*
 * Declares Retrofit calls for listing, viewing, confirming and deleting user coupons.
 * confirmCoupon and getCouponConfirmInfo both key on qr_key, so the info call can precede
 * confirmation with the same value.
 */
package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.cyrofen.base.entity.CouponEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CouponService {
    @FormUrlEncoded
    @POST("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(@Field("qr_key") String qr_key, @Field("user_coupon_id") int user_coupon_id);

    @FormUrlEncoded
    @POST("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getCouponConfirmInfo(@Field("qr_key") String qr_key);

    /**
     * All ids arrive in one String built by the caller, and Retrofit sends it unchanged apart from
     * form encoding.
     */
    @FormUrlEncoded
    @POST("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@Field("user_coupon_ids") String user_coupon_ids);

    @GET("coupon/user-view")
    Call<BaseEntity<CouponBean>> getCouponUserView(@Query("user_coupon_id") int user_coupon_id, @Query("is_show") int is_show);

    @GET("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getCouponRecords(@Query("status") int status, @Query("page") int page);

    /**
     * All three ints are always sent, so type, order_type and page each need a value from the
     * caller.
     */
    @GET("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getCouponList(@Query("type") int type, @Query("order_type") int order_type
            , @Query("page") int page);
}
