package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.activity.coupon.CouponDesActivity

/** Deep link route handler: coupondetail */
class CouponDetailRoute : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        "coupondetail" == host

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val user_coupon_id = uri.getQueryParameter("user_coupon_id")
        val couponIntent = Intent(context, CouponDesActivity::class.java)
        // A missing or non-numeric id puts a null Int into the extra.
        couponIntent.putExtra("coupon_id", user_coupon_id?.toIntOrNull())
        context.startActivity(couponIntent)
        return null
    }
}
