/*
 * Handles smallvideos links by calling ActivityUtils.finishActivity for VideoDetailActivity and
 * then starting a new one with extras read from the query. Absent values fall back to defaults:
 * mode 3, first_target_type 0, first_target_id 0 and first_relate_id 0, with mCursor always "0".
 * The whole build runs in one try, so any failure, such as a non-numeric number, is printed and no
 * screen starts. Null is returned in every case.
 */
package app.deeplink.handlers

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.pelmevex.app204634.activity.Pai.VideoDetailActivity
import com.miterix.utilslibrary.ActivityUtils
import app.router.UrlHandler

/**
 * @描述 小视频
 */
class SmallVideoRouter : UrlHandler() {
    override fun getTarget(context: Context, url: String, bundle: Bundle?): Intent? {
        val uri = Uri.parse(url)

        try {
            ActivityUtils.finishActivity(
                VideoDetailActivity::class.java
            )
            val intent = Intent(
                context,
                VideoDetailActivity::class.java
            )
            if (!TextUtils.isEmpty(uri.getQueryParameter("mode"))) {
                // Example: mode=abc throws NumberFormatException here, the catch prints it, and
                // startActivity is never reached.
                val mode = uri.getQueryParameter("mode")!!.toInt()
                intent.putExtra("mode", mode)
            } else {
                intent.putExtra("mode", 3)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_type"))) {
                val target_type =
                    uri.getQueryParameter("target_type")!!.toInt()
                intent.putExtra("first_target_type", target_type)
            } else {
                intent.putExtra("first_target_type", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("target_id"))) {
                // target_id is put as a String when present but as Int 0 when absent, so the
                // receiver sees two types under one key.
                intent.putExtra("first_target_id", uri.getQueryParameter("target_id"))
            } else {
                intent.putExtra("first_target_id", 0)
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("relate_id"))) {
                val relateId = uri.getQueryParameter("relate_id")!!.toInt()
                intent.putExtra("first_relate_id", relateId)
            } else {
                intent.putExtra("first_relate_id", 0)
            }
            intent.putExtra("mCursor", "0")
            intent.putExtra("SCENARIO", uri.getQueryParameter("scenario"))
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    override fun shouldOpen(context: Context, host: String): Boolean {
        return "smallvideos" == host
    }
}
