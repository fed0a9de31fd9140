/*
 * Handles forumpublish deep links: it checks login and binding, reads tid, fid, is_sort, sid and
 * ext from the query, and then opens one of several publishing screens. Only the fid path with
 * publishMode 0 hands an Intent back to the caller. Every other path starts its screen itself,
 * delegates to RouteDispatcher.factory, or returns null after a redirect. A tid above 0 wins over
 * any fid, and with neither the link falls through to JumpUtils.navigateWithInit with the sid.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app204634.activity.Forum.ForumPublishActivity
import com.pelmevex.app204634.activity.Forum.SelectTypeActivity
import com.pelmevex.app204634.newforum.activity.NewForumPublish2Activity
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.util.PageNavigator
import com.pelmevex.app204634.util.Utils
import com.miterix.utilslibrary.StringUtils
import app.jump.RouteDispatcher
import app.setting.AppSettings
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler

class ForumPublishRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val entity = UserDataUtils.getInstance()
        // A logged-out user is sent to the login screen and no publishing screen opens.
        if (!entity.isLogin()) {
            PageNavigator.startLoginActivity(context)
            return null
        }
        // Returning null after a failed check opens nothing; any feedback to the user comes from
        // Utils.checkBind.
        if (!Utils.checkBind(context, 1)) {
            return null
        }
        val fid: String? = uri.getQueryParameter("fid")
        // is_sort, tid and sid each default to 0 when absent or not an integer, so is_sort=abc
        // behaves like is_sort=0.
        var is_sort = 0
        if (!TextUtils.isEmpty(uri.getQueryParameter("is_sort"))) {
            try {
                is_sort = uri.getQueryParameter("is_sort")!!.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                is_sort = 0
            }
        }
        var tid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("tid"))) {
            try {
                tid = uri.getQueryParameter("tid")!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var ext: String? = ""
        try {
            ext = uri.getQueryParameter("ext")
        } catch (e: Exception) {
        }
        var sid = 0
        if (!StringUtils.isEmpty(uri.getQueryParameter("sid"))) {
            try {
                sid = uri.getQueryParameter("sid")!!.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Example: tid=7&fid=3 goes here and ignores fid; tid=0 or a negative tid falls through to
        // the fid check.
        return if (tid > 0) {
            NewForumPublish2Activity.navToActivityWithTid(
                context,
                tid
            )
            null
        } else if (!TextUtils.isEmpty(fid)) {
            // Any nonzero is_sort, such as 1, skips the publishMode choice and starts the type
            // picker with fid and the raw sortid.
            if (is_sort == 0) {
                if (AppSettings.getInstance()
                        .publishMode == 0
                ) {
                    val intent = Intent(
                        context,
                        ForumPublishActivity::class.java
                    )
                    intent.putExtra("fid", fid)
                    // Only this branch returns an Intent, which the caller is left to launch.
                    intent
                } else if (AppSettings.getInstance()
                        .publishMode == 1
                ) {
                    // A fid that is present but not numeric falls back to 0, as tid and sid
                    // do.
                    NewForumPublish2Activity.navToActivityWithFid(
                        context,
                        fid!!.toIntOrNull() ?: 0,
                        ext,
                        sid
                    )
                    null
                } else {
                    // A publishMode other than 0 or 1 hands the whole URL to
                    // RouteDispatcher.factory and returns whatever it builds.
                    return RouteDispatcher.factory.buildIntent(context, url, bundle)
                }
            } else {
                val intent = Intent(
                    context,
                    SelectTypeActivity::class.java
                )
                intent.putExtra("fid", fid)
                intent.putExtra("sortid", uri.getQueryParameter("sortid"))
                context.startActivity(intent)
                null
            }
        } else {
            // Reached when tid is not positive and fid is empty; sid is 0 here if it was absent or
            // non-numeric.
            JumpUtils.navigateWithInit(context, sid)
            return null
        }
    }

    /**
     * Claims the link only when the host is exactly forumpublish, compared case-sensitively.
     */
    override fun shouldOpen(context: Context, host: String): Boolean {
        return "forumpublish" == host
    }
}
