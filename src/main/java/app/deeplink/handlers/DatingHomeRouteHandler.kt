/*
 * Maps the "meetprofile" host to the dating home screen and passes the uid query parameter along
 * as the "user_id" extra.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.activity.DatingHomeActivity
import app.router.UrlHandler as RouteHandler

class DatingHomeRouteHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return host == "meetprofile"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent ?{
        var target: Intent
        var uri = Uri.parse(url)
        var uid = uri.getQueryParameter("uid")
        target = Intent(context, DatingHomeActivity::class.java)
        // The string concatenation turns a missing uid into the text "null" instead of a null
        // extra. For example, a URL without ?uid= yields user_id "null".
        target.putExtra("user_id", "" + uid)
        return target
    }
}
