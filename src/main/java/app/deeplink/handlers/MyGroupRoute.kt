/*
 * Starts MyGroupActivity for logged-in users on the "chatgrouplist" host and the login screen for
 * everyone else; both paths start an activity directly and return null.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.Chat.MyGroupActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler as UrlHandlerBase

class MyGroupRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "chatgrouplist"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserDataUtils.getInstance().isLogin) {
            PageNavigator.startLoginActivity(context)
        } else {
            // The activity is started here rather than returned, so callers never get an Intent
            // from this route.
            context.startActivity(Intent(context, MyGroupActivity::class.java))
        }
        return null
    }
}
