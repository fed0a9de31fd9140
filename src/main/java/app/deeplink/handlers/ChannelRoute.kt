/*
 * Maps three hosts onto channel ids and redirects to a "channel" URL under the app's own scheme
 * through JumpUtils.routeUrlWithLogin, returning null.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.R
import com.pelmevex.app204634.util.JumpUtils
import app.router.UrlHandler as UrlHandlerBase

class ChannelRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean =
        "forum" == host || "localhome" == host || "usercenter" == host

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        var cid = 0
        // The host is read again from the parsed URL: forum gives 5, localhome gives 1, usercenter
        // gives 4, and any other host leaves cid at 0.
        when (uri.host) {
            "forum" -> cid = 5
            "localhome" -> cid = 1
            "usercenter" -> cid = 4
        }
        val newUrl = "?cid=$cid"
        val channelUrl = context.getString(R.string.app_name_pinyin) + "://channel" + newUrl
        JumpUtils.routeUrlWithLogin(context, channelUrl, false)
        return null
    }
}
