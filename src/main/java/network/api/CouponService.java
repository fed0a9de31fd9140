package network.api;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CouponBean;
import com.cyrofen.base.entity.CouponEntity;

import java.util.List;

import retrofit2.Call;
import wl.c_2;
import wl.e_2;
import wl.f_2;
import wl.o_2;
import wl.t;

/**
 * Coupons are identified by int user_coupon_id, or by a qr_key string for confirmation.
 */
public interface CouponService {
    @e_2
    @o_2("coupon/confirm")
    Call<BaseEntity<String>> confirmCoupon(@c_2("qr_key") String qr_key, @c_2("user_coupon_id") int user_coupon_id);

    @e_2
    @o_2("coupon/confirm-info")
    Call<BaseEntity<CouponBean>> getCouponConfirmInfo(@c_2("qr_key") String qr_key);

    /**
     * Several coupons go as one string under user_coupon_ids. The caller builds that joined value.
     */
    @e_2
    @o_2("coupon/delete")
    Call<BaseEntity<String>> deleteCoupons(@c_2("user_coupon_ids") String user_coupon_ids);

    /**
     * is_show is sent as an int flag with the coupon id.
     */
    @f_2("coupon/user-view")
    Call<BaseEntity<CouponBean>> getCouponUserView(@t("user_coupon_id") int user_coupon_id, @t("is_show") int is_show);

    @f_2("coupon/user-record")
    Call<BaseEntity<List<CouponBean>>> getCouponRecords(@t("status") int status, @t("page") int page);

    /**
     * order_type and type are independent int selectors, and page pages the list.
     */
    @f_2("coupon/user-list")
    Call<BaseEntity<CouponEntity>> getCouponList(@t("type") int type, @t("order_type") int order_type
            , @t("page") int page);
}
