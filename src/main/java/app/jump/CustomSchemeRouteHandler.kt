/*
 * Catches URLs whose scheme belongs to a fixed set of other apps. Instead of returning an intent,
 * it asks PageNavigator to show a leave-app dialog naming that app. The map's keys are the schemes
 * and its values are the display names.
 */
package app.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.util.PageNavigator
import app.router.UrlHandler

class CustomSchemeRouteHandler : UrlHandler() {
    val appNames = HashMap<String, String>()

    init {
        appNames["openapp.jdmobile"] = "京东"
        appNames["imeituan"] = "美团"
        appNames["pinduoduo"] = "拼多多"
        appNames["tbopen"] = "淘宝"
        appNames["taobaolite"] = "淘特"
        appNames["snssdk1128"] = "抖音"
        appNames["snssdk32"] = "西瓜视频"
        appNames["snssdk141"] = "今日头条"
    }

    override fun canHandle(context: Context, scheme: String): Boolean {
        // The scheme must equal a key exactly. A scheme not in the map is left to other handlers.
        return appNames.keys.contains(scheme)
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        val scheme = uri.scheme
        // The display name is looked up again from the URL's own scheme, and null is returned so
        // nothing is launched directly.
        PageNavigator.showLeaveAppDialog(appNames[scheme], url)
        return null
    }
}
