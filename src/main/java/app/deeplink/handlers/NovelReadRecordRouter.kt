/*
 * Answers read_novels links with an Intent for NovelReadRecordActivity that carries no extras. The
 * caller launches it, and neither the URL nor the bundle is read.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.activity.pangolin.NovelReadRecordActivity
import app.router.UrlHandler

/**
 * @描述 阅读历史
 */
class NovelReadRecordRouter : UrlHandler() {

    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(context, NovelReadRecordActivity::class.java)
        return intent
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return host == "read_novels"
    }
}
