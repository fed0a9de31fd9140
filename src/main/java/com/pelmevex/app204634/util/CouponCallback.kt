/*
 * Handles the result of a coupon request. When the returned data has a non-empty third_direct
 * address, that address is passed to JumpUtils.routeUrlWithLogin. Otherwise a toast says the jump
 * address is empty. Other return codes and failures do nothing here, and onAfter dismisses the
 * progress dialog handed in by CouponUtil.
 */
package com.pelmevex.app204634.util

import android.app.ProgressDialog
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import retrofit2.Call

class CouponCallback(
    private val context: Context,
    private val dialog: ProgressDialog
) : QfCallback<BaseEntity<CouponBean?>?>() {
    override fun onSuc(response: BaseEntity<CouponBean?>?) {
        // A null response or null data also ends up in the toast branch, because TextUtils.isEmpty
        // treats null as empty.
        if (TextUtils.isEmpty(response?.data?.getThird_direct())) {
            Toast.makeText(
                context,
                "跳转地址不能为空",
                Toast.LENGTH_SHORT
            )
                .show()
        } else {
            JumpUtils.routeUrlWithLogin(
                context,
                response?.data?.getThird_direct(),
                true
            )
        }
    }

    override fun onOtherRet(response: BaseEntity<CouponBean?>?, ret: Int) {}
    override fun onFail(
        call: Call<BaseEntity<CouponBean?>?>?,
        t: Throwable?,
        httpCode: Int
    ) {
    }

    override fun onAfter() {
        dialog.dismiss()
    }
}
