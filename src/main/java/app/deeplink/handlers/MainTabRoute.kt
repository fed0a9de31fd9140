/*
 * For the "ccb_route" host, reads an integer type from the URL and passes it to
 * CcbRouteUtil.openCcbRoute on a running MainTabActivity, or shows a toast when none is found; the
 * method returns null on both paths.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app204634.MainTabActivity
import com.pelmevex.app204634.util.CcbRouteUtil
import com.miterix.utilslibrary.ActivityUtils
import app.router.UrlHandler as UrlHandlerBase

class MainTabRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "ccb_route"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Default used when parsing fails: a missing type throws at !! and a non-numeric one
        // throws in toInt, and both are caught, so "?type=abc" keeps 1 while "?type=3" gives 3.
        var type = 1
        try {
            val uri = Uri.parse(url)
            val typeStr = uri.getQueryParameter("type")
            type = typeStr!!.toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Needs an existing MainTabActivity instance found through ActivityUtils, not the context
        // that was passed in.
        val activity = ActivityUtils.findActivity(MainTabActivity::class.java)
        if (activity != null) {
            CcbRouteUtil.openCcbRoute(activity, type)
        } else {
            Toast.makeText(ActivityUtils.getAppContext(), "暂不支持在此处跳转", Toast.LENGTH_SHORT).show()
        }
        return null
    }
}
