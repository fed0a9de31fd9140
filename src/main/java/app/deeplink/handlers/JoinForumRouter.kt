/*
 * Handles joinForum links by starting JoinBoardActivity with the uid query parameter as a String
 * extra.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app204634.activity.My.JoinBoardActivity
import app.router.UrlHandler

/**
 * @描述  加入指定圈子
 */
class JoinForumRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)
        // Without a non-empty uid nothing is started; null is returned either way because any
        // start happens here.
        if (!TextUtils.isEmpty(uri.getQueryParameter("uid"))) {
            val intent = Intent(context, JoinBoardActivity::class.java)
            intent.putExtra("uid", uri.getQueryParameter("uid"))
            context.startActivity(intent)
        }
        return null
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "joinForum" == host
    }
}
