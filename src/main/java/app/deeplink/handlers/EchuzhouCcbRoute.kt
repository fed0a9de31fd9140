/*
 * For the echuzhou_ccb host, a logged-in user gets the SDK held by ImSdkHolder initialized with
 * the application context and then opened with the user's token. Otherwise login is launched from
 * the application context.
 */
package app.deeplink.handlers

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.holder.ImSdkHolder

/** Deep link route handler: echuzhou_ccb */
class EchuzhouCcbRoute : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        host == "echuzhou_ccb"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserDataUtils.getInstance().isLogin) {
            // init runs on every open, before openChat, so the call order stays fixed even when
            // this route is the first to use the holder.
            ImSdkHolder.get().init(MyApplication.mContext as Application)
            ImSdkHolder.get().openChat(context, UserDataUtils.getInstance().token)
        } else {
            PageNavigator.launchLoginFromAppContext()
        }
        return null
    }
}
