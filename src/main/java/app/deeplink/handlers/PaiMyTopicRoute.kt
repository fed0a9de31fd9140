package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app204634.activity.Pai.PaiMyTopicActivity
import app.router.UrlHandler as UrlHandlerBase

class PaiMyTopicRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "paimytopic"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Nothing opens when "uid" is missing or empty.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            Intent(context, PaiMyTopicActivity::class.java).apply {
                // A non-numeric uid puts a null Int into the extra, so the user's own uid is read.
                putExtra("uid", uri.getQueryParameter("uid")?.toIntOrNull())
                context.startActivity(this)
            }
        }
        return null
    }
}
