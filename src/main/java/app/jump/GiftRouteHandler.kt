/*
 * Opens a gift dialog for "dialog" scheme URLs whose authority is "easemobGift". The recipient is
 * the user id in the uid query parameter, and the dialog is shown over the top activity. No intent
 * is returned.
 */
package app.jump

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.pelmevex.app204634.entity.gift.GiftSourceEntity
import com.pelmevex.app204634.wedgit.dialog.gift.GiftDialog
import com.miterix.utilslibrary.ActivityUtils
import app.router.UrlHandler

class GiftRouteHandler : UrlHandler() {
    override fun canHandle(context: Context, scheme: String): Boolean {
        return "dialog" == scheme
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        showGiftDialog(url)
        return null
    }
    val giftAuthority = "easemobGift"

    fun showGiftDialog(url: String) {
        val uri = Uri.parse(url)
        val authority = uri.authority
        // URLs with no authority, for example an opaque "dialog:x", stop here without any dialog.
        if (TextUtils.isEmpty(authority)) {
            return
        }
        // A non-numeric uid makes toInt throw, and a top activity that is not a FragmentActivity
        // makes the cast throw. Both are caught and printed, and no dialog appears.
        try {
            if (authority == giftAuthority && ActivityUtils.getTopActivity() != null && uri.getQueryParameter("uid") != null) {
                val stringUserId = uri.getQueryParameter("uid")
                val userId = stringUserId!!.toInt()
                val dialog = GiftDialog()
                val giftSourceEntity = GiftSourceEntity()
                // The same parsed user id fills toUid, targetId and fid.
                giftSourceEntity.type = 5
                giftSourceEntity.toUid = userId
                giftSourceEntity.targetId = userId
                giftSourceEntity.fid = userId
                dialog.show((ActivityUtils.getTopActivity() as FragmentActivity).supportFragmentManager, giftSourceEntity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
