/*
 * Opens PersonArticleActivity for contentWorks links, passing the uid query parameter through as a
 * string extra.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.router.UrlHandler
import com.pelmevex.app204634.activity.My.PersonArticleActivity

/** Deep link route handler: contentWorks */
class ContentWorksRoute : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        host == "contentWorks"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // A missing or empty uid starts nothing, and null is returned either way; for example,
        // contentWorks?uid=42 starts the screen with uid "42".
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, PersonArticleActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }
}
