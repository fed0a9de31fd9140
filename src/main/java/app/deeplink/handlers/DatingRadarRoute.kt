/*
 * Returns a plain Intent for DatingRadarActivity for the "meetradar" host, with no login check and
 * no extras, and without reading the URL or the bundle.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.DatingRadarActivity
import app.router.UrlHandler as UrlHandlerBase

class DatingRadarRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "meetradar"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, DatingRadarActivity::class.java)
    }
}
