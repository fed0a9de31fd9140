/*
 * Answers tabs_yun_info links with an Intent for ArticleActivity whose type extra is
 * TabType.MULTI_TAB. The caller launches it, and the URL is not read.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.pangolin.ArticleActivity
import app.router.UrlHandler

class YunInfoTabsRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(
            context,
            ArticleActivity::class.java
        )
        intent.putExtra("type", ArticleActivity.TabType.MULTI_TAB)
        return intent
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "tabs_yun_info" == host
    }
}
