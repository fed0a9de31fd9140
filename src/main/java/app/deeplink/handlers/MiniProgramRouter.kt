/*
 * Handles gominiprogram links by opening a WeChat mini program through
 * IntentUtils.goWxMiniProgram. When the top activity is MiPushActivity or StartActivity, it stores
 * the link in SpUtils instead. parseMiniProgram takes pid as the program id and rebuilds the page
 * path from path plus the remaining query parameters.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.activity.MiPushActivity
import com.pelmevex.app204634.activity.StartActivity
import com.pelmevex.app204634.util.IntentUtils
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.sharedpreferences.SpUtils
import app.router.UrlHandler

/**
 * @描述 进入小程序
 */
class MiniProgramRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val currentActivity = ActivityUtils.getTopActivity()

        // While either of those two activities is on top the link is not opened now; the
        // gominiprogram flag and the full URL are saved under SpUtils keys instead.
        if (currentActivity !is MiPushActivity && currentActivity !is StartActivity) {
            parseMiniProgram(uri)
        } else {
            SpUtils.getInstance().putBoolean("gominiprogram", true)
            SpUtils.getInstance().putString("miniprogram", url)
        }
        return null
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "gominiprogram" == host
    }

    fun parseMiniProgram(uri: Uri) {
        val set = uri.queryParameterNames
        val pid = uri.getQueryParameter("pid")
        // A missing path starts the builder empty, so the result is only the appended parameters.
        val pagePath = StringBuilder(uri.getQueryParameter("path") ?: "")
        LogUtils.debug(
            "parseMiniProgram",
            "path before-->$pagePath"
        )
        for (param in set) {
            LogUtils.debug(
                "parseMiniProgram",
                "params name:$param"
            )
            // pid, path and appid are used or dropped; every other parameter is appended with its
            // first value. Example: path=pages/home?x=1&pid=P&q=2 gives pages/home?x=1&q=2.
            if ("pid" != param && "path" != param && "appid" != param) {
                pagePath.append("&").append(param).append("=")
                    .append(uri.getQueryParameter(param))
            }
        }
        LogUtils.debug(
            "parseMiniProgram",
            "pid-->$pid"
        )
        LogUtils.debug("parseMiniProgram", "path-->$pagePath")

        //跳入小程序
        IntentUtils.goWxMiniProgram(pid, pagePath.toString())
    }
}
