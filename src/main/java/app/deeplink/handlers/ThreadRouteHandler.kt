/*
 * Turns a "thread" host URL into a post-screen intent, choosing the screen by
 * AppConfig.useBaseFunctionMode. In base mode only tid is passed. Otherwise tid, replyid and
 * toComment are all handed to PageNavigator.createSystemPostIntent.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.activity.basefunction.BaseFunctionPostActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.utilslibrary.LogUtils
import com.pelmevex.app204634.common.AppConfig
import app.router.UrlHandler as RouteHandler

class ThreadRouteHandler : RouteHandler() {
    override fun createIntent(
        context: Context,
        url: String,
        bundle: Bundle?
    ): Intent? {
        var target: Intent?
        var uri = Uri.parse(url)
        if (AppConfig.useBaseFunctionMode) {
            target = Intent(context, BaseFunctionPostActivity::class.java)
            // As in the other handlers, a missing tid becomes the string "null" here.
            target.putExtra("tid", "" + uri.getQueryParameter("tid"))
        } else {
            LogUtils.e("UtilsUtils", "执行了" + "thread")
            // The three query values are passed exactly as read, so any of them may be null.
            // Because target is declared nullable, this handler can also return null.
            target = PageNavigator.createSystemPostIntent(
                uri.getQueryParameter("tid"), uri.getQueryParameter("replyid"),
                uri.getQueryParameter("toComment")
            )
        }
        return target
    }

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "thread"
    }
}
