/*
 * Returns an Intent for ArticleActivity for the "yun_info" host, with the "type" extra fixed to
 * ArticleActivity.TabType.SINGLE_TAB whatever the URL says.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.pangolin.ArticleActivity
import app.router.UrlHandler as UrlHandlerBase

class YunInfoRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "yun_info"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, ArticleActivity::class.java).apply {
            putExtra("type", ArticleActivity.TabType.SINGLE_TAB)
        }
    }
}
