/*
 * Only logged-in users get through the "chat" host: others are sent to login and get null, while
 * logged-in users get whatever Intent RouteDispatcher's factory builds from the unchanged URL.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.jump.RouteDispatcher
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler as UrlHandlerBase

// 聊天
class ChatRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "chat"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (!UserDataUtils.getInstance().isLogin) {
            PageNavigator.startLoginActivity(context)
            return null
        }
        return RouteDispatcher.factory.buildIntent(context, url, bundle)
    }
}
