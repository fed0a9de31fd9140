/*
 * Handles links whose scheme is exactly wjdailyapp by asking the user before leaving the app.
 * createIntent checks whether any installed activity can view the URL. If one can, a confirmation
 * dialog starts it; if not, a second dialog offers an app-store page. It returns null either way,
 * so the caller gets no intent and any launch happens only from a dialog's OK button.
 */
package app.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.qq.e.R
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.ResourceUtils
import app.router.UrlHandler

class SchemeJumpHandler : UrlHandler() {
    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when no installed app can view this URL, and that case
        // selects the store-page branch.
        if (intent.resolveActivity(context.packageManager) != null) {
            Custom2btnDialog(ActivityUtils.getTopActivity()).apply {
                showInfo("即将离开" + ResourceUtils.getString(R.string.app_name) + "，前往其他应用程序", "允许", "取消")
                getOkButton().setOnClickListener {
                    context.startActivity(intent)
                    this@apply.dismiss()
                }
                getCancelButton().setOnClickListener {
                    this@apply.dismiss()
                }
            }
        } else {
            // Target app is missing: offer to open its store page
            Custom2btnDialog(context).apply {
                showInfo("暂未安装新城App，是否跳转到下载页面？", "允许", "取消")
                getOkButton().setOnClickListener {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.newsapp"))
                    // If no store app is installed, startActivity throws; the exception is only
                    // printed and the dialog stays open.
                    try {
                        context.startActivity(intent)
                        this@apply.dismiss()
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
                getCancelButton().setOnClickListener {
                    this@apply.dismiss()
                }
            }
        }
        return null
    }

    override fun canHandle(context: Context, scheme: String): Boolean {
        return "wjdailyapp" == scheme
    }
}
