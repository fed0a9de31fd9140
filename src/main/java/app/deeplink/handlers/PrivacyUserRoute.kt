/*
 * Opens AnonymousPersonHomeActivity for privacyuser links, copying the username, avatar and gender
 * query parameters into string extras.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.activity.My.AnonymousPersonHomeActivity

/** Deep link route handler: privacyuser */
class PrivacyUserRoute : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        host == "privacyuser"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val pIntent = Intent(context, AnonymousPersonHomeActivity::class.java)
        // The concatenation makes each extra a non-null String; gender also gets a leading zero,
        // so gender=1 becomes "01".
        pIntent.putExtra("username", "" + uri.getQueryParameter("username"))
        pIntent.putExtra("avatar", "" + uri.getQueryParameter("avatar"))
        pIntent.putExtra("gender", "0" + uri.getQueryParameter("gender"))
        context.startActivity(pIntent)
        return null
    }
}
