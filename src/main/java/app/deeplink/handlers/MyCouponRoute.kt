/*
 * Opens CouponActivity for mycoupon links, but only for logged-in users.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.activity.coupon.CouponActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils

/** Deep link route handler: mycoupon */
class MyCouponRoute : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        "mycoupon" == host

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // A user who is not logged in is sent to login and the coupon screen is not opened; both
        // branches start activities themselves and return null.
        if (!UserDataUtils.getInstance().isLogin()) {
            PageNavigator.startLoginActivity(context)
            return null
        }
        context.startActivity(Intent(context, CouponActivity::class.java))
        return null
    }
}
