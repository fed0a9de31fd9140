/*
 * Handles the clearallrecords link for logged-in users by showing a confirmation dialog;
 * confirming empties ImDbManager's conversations and messages and the MessageStore, then posts
 * RefreshChatEvent on the application bus. Users who are not logged in are sent to login instead.
 */
package app.deeplink.handlers

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.router.UrlHandler
import chat.store.ImDbManager
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.util.PageNavigator
import com.quadalio.qfim.core.MessageStore
import com.pelmevex.app204634.event.chat.RefreshChatEvent
import com.miterix.dbhelper.utils.UserDataUtils

/**
 * Deep link route handler: clearallrecords
 *
 * After the user confirms via AlertDialog, clears the local chat records
 * and posts a refresh event.
 */
class ClearRecordsRoute : UrlHandler() {

    override fun canHandle(context: Context, host: String): Boolean {
        return host == "clearallrecords"
    }

    override fun createIntent(context: Context, url: String, bundle: Bundle?): Intent? {
        if (UserDataUtils.getInstance().isLogin) {
            val builder = AlertDialog.Builder(context)
            builder.setMessage("将清空所有聊天记录")
            // Nothing is wiped unless the positive button is pressed, and RefreshChatEvent is
            // posted only after all three clears have run.
            builder.setPositiveButton("清空") { dialog: DialogInterface, which: Int ->
                ImDbManager.clearConversations()
                ImDbManager.clearMessages()
                MessageStore.clear()
                MyApplication.getBus().post(RefreshChatEvent())
                dialog.dismiss()
            }
            builder.setNegativeButton("取消", null)
            // Back presses cannot cancel the dialog, so it closes only through one of its two
            // buttons.
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.show()
        } else {
            PageNavigator.startLoginActivity(context)
        }
        return null // launches Activities internally
    }
}
