package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.util.live.StartLiveUtil

/**
 * Deep link route handler: create_live
 *
 * Delegates to StartLiveUtil.goStartLive(context).
 */
class CreateLiveRoute : UrlHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "create_live"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // No login check happens here; any gating is left to StartLiveUtil.
        StartLiveUtil.goStartLive(context)
        return null // launches Activities internally
    }
}
