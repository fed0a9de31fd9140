package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.jump.RouteDispatcher
import app.router.UrlHandler
import app.setting.AppSettings
import com.quadalio.baidu.R

/**
 * Deep link route handler: encounter, friend, myencounter
 *
 * These routes show the is_enterprise_message toast when the enterprise
 * flag is 1. Otherwise the url goes to the default route dispatcher.
 */
class EncounterRoute : UrlHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "encounter" || host == "friend" || host == "myencounter"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Only the value 1 blocks these three routes; any other value sends the url to the default
        // dispatcher.
        if (AppSettings.getInstance().isEnterprise == 1) {
            Toast.makeText(
                context,
                context.resources.getString(R.string.is_enterprise_message),
                Toast.LENGTH_LONG
            ).show()
            return null
        }
        return RouteDispatcher.factory.buildIntent(context, url, bundle)
    }
}
