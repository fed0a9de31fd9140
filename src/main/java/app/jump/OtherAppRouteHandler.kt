/*
 * Claims every scheme except the app's own app_name_pinyin. URLs flagged as coming from a scan
 * open in the in-app web view. All others trigger a leave-app confirmation. Null is returned
 * either way.
 */
package app.jump

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmevex.app204634.R
import com.pelmevex.app204634.util.PageNavigator
import com.pelmevex.app204634.webviewlibrary.SystemWebviewActivity
import app.router.UrlHandler

class OtherAppRouteHandler : UrlHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return context.getString(R.string.app_name_pinyin) != scheme
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {

        // The scan path is taken only when the bundle exists and its "scan" flag is true. A null
        // bundle or a missing flag falls through to the dialog.
        if (bundle != null && bundle.getBoolean("scan", false)) {
            SystemWebviewActivity.jump(context, url, "scan", false, false, false, 0, false, "")
            return null
        }
        PageNavigator.showLeaveAppDialog("其他应用", url)
        return null
    }
}
