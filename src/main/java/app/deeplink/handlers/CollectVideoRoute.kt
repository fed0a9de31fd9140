/*
 * Maps the collect_video host to an Intent for UserCollectVideoActivity and returns it to the
 * router to launch, with no login check and no URL parameters read.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.router.UrlHandler
import com.pelmevex.app204634.activity.pangolin.UserCollectVideoActivity

/** Deep link route handler: collect_video */
class CollectVideoRoute : UrlHandler() {
    override fun canHandle(context: Context, host: String): Boolean =
        host == "collect_video"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        return Intent(context, UserCollectVideoActivity::class.java)
    }
}
