/*
 * Handles register links by starting registration through PageNavigator.startRegistration and
 * returning null, so the caller has nothing further to launch.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.util.PageNavigator
import app.router.UrlHandler

class RegisterRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        PageNavigator.startRegistration(context)
        return null
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "register" == host
    }
}
