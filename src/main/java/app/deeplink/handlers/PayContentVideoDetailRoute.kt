/*
 * Reads videoId from the "videoDetail" URL and passes it to
 * PayContentVideoDetailActivity.naveToActivity, returning null, so any navigation comes from that
 * call.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.fragment.video.PayContentVideoDetailActivity
import app.router.UrlHandler as UrlHandlerBase

// 详情页
class PayContentVideoDetailRoute : UrlHandlerBase() {
    override fun matchesHost(context: Context, host: String): Boolean = host == "videoDetail"

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // For "?videoId=15" this is "15"; without the parameter, null is passed on.
        val id = uri.getQueryParameter("videoId")
        PayContentVideoDetailActivity.naveToActivity(context, id)
        return null
    }
}
