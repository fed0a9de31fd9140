package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.jump.RouteDispatcher
import app.router.UrlHandler
import com.pelmevex.app204634.activity.Forum.ForumSearchActivity
import com.pelmevex.app204634.util.JumpUtils
import app.setting.AppSettings

/**
 * Deep link route handler: powerfulsearch
 *
 * Searches in ForumSearchActivity when searchMode == 1,
 * opens the search URL when searchMode == 3,
 * otherwise hands the url to the default route dispatcher.
 */
class PowerfulSearchRoute : UrlHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "powerfulsearch"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // searchMode 1 and 3 are handled here; every other value, including 2, falls through to
        // the default dispatcher.
        if (AppSettings.getInstance().searchMode == 1) {
            // Forum search
            val intent = Intent(context, ForumSearchActivity::class.java)
            context.startActivity(intent)
            return null
        } else if (AppSettings.getInstance().searchMode == 3) {
            JumpUtils.routeUrlWithLogin(
                context,
                AppSettings.getInstance().searchUrlText,
                false
            )
            return null
        } else {
            // Default route dispatcher
            return RouteDispatcher.factory.buildIntent(context, url, bundle)
        }
    }
}
