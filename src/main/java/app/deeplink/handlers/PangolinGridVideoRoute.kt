/*
 * Maps the "video_list" host to a plain Intent for PangolinGridVideoActivity and returns it
 * unstarted, with no login check; neither the URL's query nor the bundle is read.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.pangolin.PangolinGridVideoActivity
import app.router.UrlHandler as UrlHandlerBase

class PangolinGridVideoRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "video_list"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, PangolinGridVideoActivity::class.java)
    }
}
