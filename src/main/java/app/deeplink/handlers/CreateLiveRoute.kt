package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UrlHandler
import com.cyrofen.base.util.LiveNavigator

/**
 * Deep link route handler: create_live
 *
 * Delegates to LiveNavigator.openCreateLive(context).
 */
class CreateLiveRoute : UrlHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "create_live"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // No login check happens here; any gating is left to LiveNavigator.
        LiveNavigator.openCreateLive(context)
        return null // launches Activities internally
    }
}
