/*
 * Handles tagFeed links by starting TagDetailActivity itself and returning null.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.activity.TagDetailActivity
import app.router.UrlHandler

/**
 * @描述  tag详情主页
 */
class TagFeedRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val intent = Intent(
            context,
            TagDetailActivity::class.java
        )
        // Both values are sent as Strings with "0" prepended, so tag_id=12 becomes "012" and
        // type=3 becomes "03".
        intent.putExtra("tag_id", "0" + uri.getQueryParameter("tag_id"))
        intent.putExtra("type", "0" + uri.getQueryParameter("type"))
        context.startActivity(intent)
        return null
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "tagFeed" == host
    }
}
