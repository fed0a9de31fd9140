/*
 * Opens BlackListActivity directly for the "blackList" host and returns no Intent.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.My.BlackListActivity
import app.router.UrlHandler as UrlHandlerBase

// 黑名单
class BlackListRoute : UrlHandlerBase() {
    /**
     * The match is exact and case-sensitive, so "blacklist" in lower case does not match.
     */
    override fun matchesHost(context: Context, host: String): Boolean = host == "blackList"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // The activity is started here with the caller's context instead of being returned, which
        // is why the method ends with null.
        val intent = Intent(context, BlackListActivity::class.java)
        context.startActivity(intent)
        return null
    }
}
