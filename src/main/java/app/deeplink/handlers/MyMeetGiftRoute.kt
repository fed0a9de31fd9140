/*
 * For the "mymeetgift" host, starts DatingGiftActivity when the user is logged in and the login
 * screen otherwise, and returns null in both cases.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.DatingGiftActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler as UrlHandlerBase

class MyMeetGiftRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "mymeetgift"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return if (UserDataUtils.getInstance().isLogin) {
            // The also block starts the new Intent, but the value of the if-branch is the trailing
            // null, so the Intent is never returned.
            Intent(context, DatingGiftActivity::class.java).also {
                context.startActivity(it)
            }
            null
        } else {
            PageNavigator.startLoginActivity(context)
            null
        }
    }
}
