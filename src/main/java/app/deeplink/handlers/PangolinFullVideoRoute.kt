/*
 * Maps the "mini_video" host to a plain Intent for PangolinFullVideoActivity and returns it
 * without starting it; the URL, its query and the bundle are ignored.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.pangolin.PangolinFullVideoActivity
import app.router.UrlHandler as UrlHandlerBase

class PangolinFullVideoRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "mini_video"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, PangolinFullVideoActivity::class.java)
    }
}
