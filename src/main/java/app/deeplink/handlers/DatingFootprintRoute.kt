/*
 * Logged-in users get an Intent for DatingFootprintActivity that carries the URL's type query
 * parameter; logged-out users are sent to the login screen and get null.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.activity.My.DatingFootprintActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler as UrlHandlerBase

class DatingFootprintRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "meet_visitor"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserDataUtils.getInstance().isLogin()) {
            val uri = Uri.parse(url)
            val encounterType = uri.getQueryParameter("type")
            return Intent(context, DatingFootprintActivity::class.java).apply {
                putExtra("type", encounterType)
            }
        } else {
            PageNavigator.startLoginActivity(context)
        }
        return null
    }
}
