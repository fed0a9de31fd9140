/*
 * Only logged-in users get through the "ccb" host: their uid is appended to the URL and the result
 * goes to RouteDispatcher's factory, while everyone else is sent to the login screen and gets
 * null.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.jump.RouteDispatcher
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler as UrlHandlerBase

class CcbRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "ccb"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // 判断是否需要登录
        if (UserDataUtils.getInstance().isLogin()) {
            val newUrl = url + "?uid=" + UserDataUtils.getInstance().uid
            return RouteDispatcher.factory.buildIntent(context, newUrl, bundle)
        } else {
            PageNavigator.startLoginActivity(context)
        }
        return null
    }

}
