/*
 * Handles "tel" URLs by starting an ACTION_VIEW intent from the top activity itself. It returns
 * null so the caller launches nothing. Any exception while starting, such as no app able to open
 * the number, is printed and then ignored.
 */
package app.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.miterix.utilslibrary.ActivityUtils
import app.router.UrlHandler

class TelRouteHandler : UrlHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return "tel" == scheme
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            ActivityUtils.getTopActivity().startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
