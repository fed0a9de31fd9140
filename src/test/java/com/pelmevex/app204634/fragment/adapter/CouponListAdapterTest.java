/*
 * Builds a CouponListAdapter with no-op Kotlin callbacks and checks how getCheckedCouponIds turns
 * the checked coupons into one comma-joined string.
 */
package com.pelmevex.app204634.fragment.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.cyrofen.base.entity.CouponBean;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deleting coupons sends the checked user coupon ids joined by commas. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouponListAdapterTest {

    @Test
    public void checkedIdsAreJoinedWithCommas() {
        // The two lambdas return Unit.INSTANCE because the adapter takes Kotlin function types.
        // They do nothing here.
        CouponListAdapter adapter = new CouponListAdapter(RuntimeEnvironment.getApplication(),
                count -> Unit.INSTANCE, () -> Unit.INSTANCE);
        // With nothing checked, the result is the empty string, not null.
        assertEquals("", adapter.getCheckedCouponIds());
        for (int id : new int[]{5, 8, 12}) {
            CouponBean bean = new CouponBean();
            bean.setUser_coupon_id(id);
            adapter.getCheckedCoupons().add(bean);
        }
        // Ids keep the order they were checked in, with no spaces and no trailing comma: 5, 8, 12
        // become "5,8,12".
        assertEquals("5,8,12", adapter.getCheckedCouponIds());
    }
}
