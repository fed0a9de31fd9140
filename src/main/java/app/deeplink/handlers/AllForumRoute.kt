/*
 * Handles the "allforum" host by reading the pagettitle query parameter and returning the Intent
 * that PageNavigator.createForumAllIntent builds from it.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.utilslibrary.LogUtils
import app.router.UrlHandler as UrlHandlerBase

class AllForumRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "allforum"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        // Logs at error level under the "UtilsUtils" tag on every call, before any parsing.
        LogUtils.e("UtilsUtils", "执行了allforum jumpForum_AllActivity ")
        val uri = Uri.parse(url)
        val pagettitle = uri.getQueryParameter("pagettitle")
        return PageNavigator.createForumAllIntent(pagettitle)
    }
}
