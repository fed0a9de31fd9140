/*
 * Opens the live room screen for the "live" host, passing the "id" query value as roomId and
 * "live_id" as liveId. If the floating window is already playing, it shows a toast and returns
 * null instead.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.pelmevex.app204634.activity.live.LookLiveActivity
import com.pelmevex.app204634.service.FloatViewService
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity
import com.miterix.utilslibrary.ActivityUtils
import app.router.UrlHandler as RouteHandler

class LiveRouteHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
         return host == "live"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent ?{
        var uri = Uri.parse(url)
        var live_id:String? = uri.getQueryParameter("live_id")
        val room_id: String? = uri.getQueryParameter("id")
        // A live room already playing in the floating window blocks opening another one
        if (!FloatViewService.isFloatPlaying) {
            val intent = Intent(context, LookLiveActivity::class.java)
            intent.putExtra("roomId", room_id)
            // A missing live_id becomes "-1". A missing id is passed through as a null roomId
            // extra.
            intent.putExtra("liveId", live_id ?: "-1")
            // isFromLiveList is set only when the top screen is the system web view and its URL
            // ends with the live list path, for example ".../store-view/live/list".
            if (ActivityUtils.getTopActivity() is SystemWebviewActivity) {
                val url = (ActivityUtils.getTopActivity() as SystemWebviewActivity).url
                if (url.endsWith("store-view/live/list")) {
                    intent.putExtra("isFromLiveList", true)
                }
            }
            return intent
        } else {
            Toast.makeText(context, "当前正在悬浮窗播放", Toast.LENGTH_SHORT).show()
        }
        return null
    }
}
