/*
 * Builds, without starting it, an Intent for CloudGameActivity from a hot_games link, with history
 * set to 0 and show_type taken from the type query parameter.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app204634.activity.pangolin.CloudGameActivity
import app.router.UrlHandler

/**
 * @描述 热门游戏
 */
class HotGamesRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        var type = "0"
        val intent = Intent(
            context,
            CloudGameActivity::class.java
        )
        intent.putExtra("history", 0)
        val uri = Uri.parse(url)
        try {
            // A missing type makes the !! throw, which is caught and leaves type at its default
            // "0", so show_type becomes 0.
            type = uri.getQueryParameter("type")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // An explicitly empty type gives 1, and a non-numeric type gives 0.
        intent.putExtra(
            "show_type",
            if (!TextUtils.isEmpty(type)) type.toIntOrNull() ?: 0 else 1
        )
        return intent
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "hot_games" == host
    }
}
