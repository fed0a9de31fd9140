/*
 * For the videoList host, hands off to PayVideoListActivity.naveToActivity with only the context;
 * the url and bundle are not read, and null goes back to the router.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.activity.PayVideoListActivity

/** Deep link route handler: videoList */
class VideoListRoute : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        host == "videoList"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        PayVideoListActivity.naveToActivity(context)
        return null
    }
}
