/*
 * Returns a bare Intent for NovelActivity for the "novel" host, with no login check or extras; the
 * URL and the bundle are not read.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.pangolin.NovelActivity
import app.router.UrlHandler as UrlHandlerBase

class NovelRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "novel"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, NovelActivity::class.java)
    }
}
