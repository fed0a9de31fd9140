/*
 * Decides after login whether to pull the local message history before logging in to the chat
 * core. syncMessages checks the login state, the in-progress flag and the socket state, and on the
 * sync path startSyncing shows a loading dialog and hands an ImSyncCallback to the sync helper.
 * The callback stores success in MMKV so the sync is not repeated, then logs in, closes the
 * dialog, posts a chat refresh event and clears isSyncing.
 */
package app.notify

import android.content.Context
import com.cyrofen.base.wedgit.dialog.LoadingDialog
import com.miterix.dbhelper.utils.UserDataUtils
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.qfim.sync.SyncHxManager
import com.pelmevex.app204634.qfim.sync.SyncListener
import com.pelmevex.app204634.util.log.ChatLogManager
import com.quadalio.qfim.core.IMCore
import com.quadalio.qfim.core.ImWebSocketConnector
import com.quadalio.qfim.core.MessageStore
import com.pelmevex.app204634.event.chat.RefreshChatEvent
import com.tencent.mmkv.MMKV
import com.miterix.utilslibrary.ActivityUtils
import com.miterix.utilslibrary.LogUtils

object ImSyncManager {
    /**
     * Set by startSyncing and cleared only by ImSyncCallback, so a second syncMessages call during
     * a sync returns early.
     */
    var isSyncing = false
    var isSyncRequested = false

    /**
     * 登录后同步消息
     */
    fun syncMessages() {
        if (!UserDataUtils.getInstance().isLogin()) {
            return
        }
        if (isSyncing) {
            return
        }
        val context = ActivityUtils.getCurrentContext()
        val themeId = context.resources.getInteger(R.integer.im)
        val connectionState: Int = ImWebSocketConnector.getConnectionState()
        // Only state 1 leads to login or syncing, and any other state is just logged as already
        // connected.
        if (connectionState == 1) {
            val mmkv = MMKV.defaultMMKV()
            val isSyncMessage = mmkv?.decodeBool("is_sync_message", false)
            // Syncing runs only when the theme integer is 2 and the stored flag is false; a null
            // MMKV instance makes the flag null and falls through to a direct login.
            if (themeId == 2 && isSyncMessage != null && !isSyncMessage) {
                startSyncing(context)
            } else {
                MessageStore.setSynced(true)
                IMCore.login()
            }
        } else {
            ChatLogManager.logWithTag("当前聊天已连接，不再执行登录", "已登录不调用登录")
        }
    }

    private fun startSyncing(context: Context) {
        isSyncing = true
        val syncStartTime = System.currentTimeMillis()
        val syncDialog = LoadingDialog(context)
        LogUtils.log("开始同步消息")
        syncDialog.setMessage("消息同步中")
        syncDialog.show()
        SyncHxManager.syncHxDB(context, ImSyncCallback(syncDialog, syncStartTime))
    }

    class ImSyncCallback(private val dialog: LoadingDialog, private val startTime: Long) : SyncListener {
        override fun onResult(isSuccess: Boolean) {
            if (isSuccess) {
                val mmkv = MMKV.defaultMMKV()
                mmkv?.encode("is_sync_message", true)
            }
            IMCore.login()
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            MyApplication.getBus().post(RefreshChatEvent())
            val endTime = System.currentTimeMillis()
            val duration = (endTime - startTime) / 1000
            isSyncing = false
            LogUtils.log("同步1000条消息花费时间：$duration")
        }
    }
}
