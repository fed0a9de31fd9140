/*
 * Turns "webview" URLs into an Intent by parsing the URL and letting
 * PageNavigator.createWebViewIntentFromUri read it.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.util.PageNavigator
import app.router.UrlHandler as UrlHandlerBase

class WebViewRoute : UrlHandlerBase() {
    /**
     * Both forms of the host are accepted, with and without a trailing slash.
     */
    override fun matchesHost(context: Context, host: String): Boolean =
        host == "webview" || host == "webview/"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return PageNavigator.createWebViewIntentFromUri(Uri.parse(url))
    }
}
