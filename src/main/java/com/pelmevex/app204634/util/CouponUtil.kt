/*
 * Shows a spinner dialog that does not close on outside touches, then sends the coupon request
 * through CouponService on a background thread. It hands the dialog to CouponCallback, whose
 * onAfter dismisses it.
 */
package com.pelmevex.app204634.util

import android.app.ProgressDialog
import android.content.Context
import app.dialog.ProgressDialogFactory
import com.miterix.retrofitutils.RetrofitUtils
import network.api.CouponService

object CouponUtil {
    fun receiveCoupon(mContext: Context, couponId: Int) {
        val dialog = ProgressDialogFactory.create(mContext)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setMessage("加载中...")
        dialog.show()
        RetrofitUtils.getInstance().create(
            CouponService::class.java
        )
            .getCouponUserView(couponId, 0)
            .enqueue(
                CouponCallback(
                    mContext, dialog
                )
            )
    }
}
