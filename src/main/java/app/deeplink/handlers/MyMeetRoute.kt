/*
 * Works like DatingFootprintRoute, but for "myencounter": logged-in users get an Intent for
 * MyMeetActivity with the URL's type parameter, and everyone else is sent to login and gets null.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.activity.My.MyMeetActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler as UrlHandlerBase

class MyMeetRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "myencounter"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserDataUtils.getInstance().isLogin) {
            val uri = Uri.parse(url)
            // Passed through as a nullable string, so "?type=1" gives the extra "type" = "1".
            val encounterType = uri.getQueryParameter("type")
            return Intent(context, MyMeetActivity::class.java).apply {
                putExtra("type", encounterType)
            }
        } else {
            PageNavigator.startLoginActivity(context)
        }
        return null
    }
}
