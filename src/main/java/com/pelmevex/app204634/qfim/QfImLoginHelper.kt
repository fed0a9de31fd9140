/*
 * Logs the current user into the IM core once the socket connector reports connection state 1,
 * first running a one-time sync of older messages when the im integer resource is 2 and the MMKV
 * flag is_sync_message is not yet set. During that sync a progress dialog covers the top activity,
 * and the SyncListener callback finishes the work in a fixed order: store the flag on success,
 * call ImCore.login, dismiss the dialog, post RefreshChatEvent, then clear mIsSyncMessage. Without
 * a sync, it sets the conversation manager's sending-failure flag and logs in directly.
 */
package com.pelmevex.app204634.qfim

import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.event.chat.RefreshChatEvent
import com.pelmevex.app204634.qfim.sync.SyncHxManager
import com.pelmevex.app204634.qfim.sync.SyncListener
import com.pelmevex.app204634.wedgit.dialog.MyProgressDialog
import com.quadalio.qfim.core.ImConversationManager
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.core.ImWebSocketConnector
import com.tencent.mmkv.MMKV
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.LogUtils

object QfImLoginHelper{
    var isMainTabLogin = false
    var mIsSyncMessage = false

    fun login() {
        if (UserDataUtils.getInstance().isLogin) {
            // Set while a sync runs; a second call before onResult returns early, so no second
            // sync starts.
            if (mIsSyncMessage) return
            val topActivity = ApplicationUtils.getTopActivity()
            val appSystem =  topActivity.resources.getInteger(R.integer.im)
            // Any other connection state makes login a no-op; nothing here retries or waits for
            // the connection.
            if (ImWebSocketConnector.getConnectionState() == 1) {
                var isSyncMessage:Boolean? = false
                // decodeBool is skipped when defaultMMKV() returns null, leaving null; null is not
                // equal to false, so that case takes the direct-login branch instead of syncing.
                isSyncMessage = MMKV.defaultMMKV()?.decodeBool("is_sync_message",false)
                // Old messages are synced once before the first login
                if (appSystem==2 && isSyncMessage==false) {
                    mIsSyncMessage = true
                    val startTime = System.currentTimeMillis()
                    val dialog = MyProgressDialog(topActivity)
                    LogUtils.d("开始同步消息")
                    dialog.setTextShow("消息同步中")
                    dialog.show()
                    SyncHxManager.syncHxDB(topActivity, object : SyncListener {
                        override fun onResult(isSuccess: Boolean) {
                            if (isSuccess){
                                // A failed sync leaves the flag unset, so the next qualifying call
                                // shows the dialog and syncs again; ImCore.login still runs after
                                // a failure.
                                MMKV.defaultMMKV()?.encode("is_sync_message",true)
                            }
                            ImCore.login()
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            MyApplication.getBus().post(RefreshChatEvent())
                            val endTime =  System.currentTimeMillis()
                            // Integer division truncates to whole seconds, e.g. 2500 ms elapsed
                            // logs 2.
                            val totalTime = (endTime-startTime)/1000
                            // Cleared only in onResult; if the listener never fires, every later
                            // call returns early.
                            mIsSyncMessage = false
                            LogUtils.d("同步1000条消息花费时间："+totalTime)
                        }
                    })
                }else{
                    ImConversationManager.mSetSendingFailure = true
                    ImCore.login()
                }
            }
        }
    }
}
