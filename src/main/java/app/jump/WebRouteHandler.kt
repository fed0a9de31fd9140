/*
 * Sends http and https URLs to the web view intent built by PageNavigator.createWebViewIntent,
 * passing the caller's bundle along with the URL.
 */
package app.jump

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.util.PageNavigator
import app.router.UrlHandler

class WebRouteHandler : UrlHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return scheme == "http" || scheme == "https"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return PageNavigator.createWebViewIntent(context, url, bundle)
    }
}
