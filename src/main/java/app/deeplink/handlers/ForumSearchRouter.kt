/*
 * Routes forumsearch links by AppSettings.searchMode. Mode 2 starts PowerfulSearchActivity with
 * the link's keyword. Mode 3 routes to the configured searchUrlText through
 * JumpUtils.routeUrlWithLogin. Any other mode passes the URL on to RouteDispatcher.factory.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.powerfusearch.activity.PowerfulSearchActivity
import com.pelmevex.app204634.util.JumpUtils
import app.jump.RouteDispatcher
import app.setting.AppSettings
import app.router.UrlHandler

class ForumSearchRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)

        if (AppSettings.getInstance().searchMode == 2) {
            val intent = Intent(
                context,
                PowerfulSearchActivity::class.java
            )
            intent.putExtra("keyword", uri.getQueryParameter("keyword"))
            context.startActivity(intent)
        } else if (AppSettings.getInstance().searchMode == 3) {
            JumpUtils.routeUrlWithLogin(
                context,
                AppSettings.getInstance().searchUrlText,
                false
            )
        } else {
            return RouteDispatcher.factory.buildIntent(context, url, bundle)
        }
        // Modes 2 and 3 start their target here, so null tells the caller there is nothing more to
        // launch.
        return null
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "forumsearch" == host
    }
}
