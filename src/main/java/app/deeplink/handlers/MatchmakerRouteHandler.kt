/*
 * Resolves the "meetmatchmaker" host to one of two screens, depending on the matchmaker type in
 * AppSettings. Type 1 opens the matchmaker screen even for guests. Any other type requires login
 * and opens a chat with the matchmaker service account whose uid, nickname and avatar come from
 * the settings.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.setting.AppSettings
import com.pelmevex.app204634.activity.Chat.ChatActivity
import com.pelmevex.app204634.activity.MatchmakerActivity
import com.pelmevex.app204634.util.PageNavigator
import com.miterix.dbhelper.utils.UserDataUtils
import app.router.UrlHandler as RouteHandler

class MatchmakerRouteHandler : RouteHandler() {
    override fun canHandle(context: Context, host: String): Boolean {
        return "meetmatchmaker" == host
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        var target: Intent

        // The type check runs before the login check, so type 1 never redirects to login.
        if (AppSettings.getInstance().jiaoyouMatchmakerType == 1) {
            target = Intent(context, MatchmakerActivity::class.java)
            return target
        }

        if (!UserDataUtils.getInstance().isLogin()) {
            PageNavigator.startLoginActivity(context)
            return null
        }
        target = Intent(context, ChatActivity::class.java)
        // Concatenating with "" makes the uid extra a string, whatever type the setting holds.
        target.putExtra("uid", "" + AppSettings.getInstance().matchmakerServiceUid)
        target.putExtra("nickname", AppSettings.getInstance().matchmakerServiceUsername)
        target.putExtra("headimagename", AppSettings.getInstance().matchmakerServiceAvatar)

        return target
    }
}
