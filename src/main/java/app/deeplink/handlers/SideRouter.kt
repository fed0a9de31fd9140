/*
 * Turns side links into the Intent built by PageNavigator.createPaiDetailIntent from sid,
 * reply_id, scenario, pagettitle and toComment, each passed as a raw String that may be null.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.utilslibrary.LogUtils
import app.router.UrlHandler

class SideRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        LogUtils.e("UtilsUtils", "执行了thread")
        val sid = uri.getQueryParameter("sid")
        val replyId = uri.getQueryParameter("reply_id")
        val queryParameterNames = uri.queryParameterNames
        var click = false
        // click is true whenever a scenario parameter is present, even with an empty value, and
        // false when the link has no query at all.
        if (queryParameterNames.size > 0) {
            click = queryParameterNames.contains("scenario")
        }
        return PageNavigator.createPaiDetailIntent(
            sid, replyId, uri.getQueryParameter("scenario"),
            click, uri.getQueryParameter("pagettitle"), uri.getQueryParameter("toComment")
        )
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "side" == host
    }
}
