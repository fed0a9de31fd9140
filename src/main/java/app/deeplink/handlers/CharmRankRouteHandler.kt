/*
 * Routes the "meetcharmrank" host to the charm list screen, but only for a logged-in user. A guest
 * is sent to the login screen instead, and null is returned so the caller has nothing to launch.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.DatingCharmListActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler as RouteHandler

class CharmRankRouteHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetcharmrank"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var target: Intent
        if (!UserDataUtils.getInstance().isLogin()) {
            PageNavigator.startLoginActivity(context)
            return null
        }
        target = Intent(context, DatingCharmListActivity::class.java)
        // The current user's uid is converted with toString, so the "uid" extra is always a
        // string.
        target.putExtra("uid", UserDataUtils.getInstance().getUid().toString())

        return target
    }
}
