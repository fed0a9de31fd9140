/*
 * Shows a two-button dialog on the current top activity and leaves the listener's result to the
 * user: either button reports through SyncHxManager.invokeSuccess and then dismisses the dialog.
 * It builds and shows a view, so it has to run on the main thread, which is where
 * SyncHxDBWithTimeoutBlock launches it. invoke returns as soon as the dialog is shown, and the
 * listener hears nothing until a button is tapped.
 */
package com.pelmevex.app204634.qfim.sync

import com.cyrofen.base.util.LogRecorder
import com.pelmevex.app204634.wedgit.Custom2btnDialog
import com.miterix.utilslibrary.ActivityUtils
import app.crash.CrashHandler
import kotlinx.coroutines.CoroutineScope

/**
 * 同步环信数据超时
 */
internal class SyncHxTimeoutDialogBlock(
    private val listener: SyncListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = Custom2btnDialog(ActivityUtils.getTopActivity())
        dialog.showInfo(
            "同步消息超时",
            "放弃同步",
            "上传日志"
        )
        // Giving up still reports success, so the caller proceeds as if the sync had finished.
        dialog.cancelView.setOnClickListener {
            // 放弃同步
            SyncHxManager.invokeSuccess(listener, true)
            dialog.dismiss()
        }
        // Uploading the log reports failure; the step log is recorded before the crash log upload
        // so it is included.
        dialog.confirmView.setOnClickListener {
            // 上传日志
            LogRecorder.getInstance().record(SyncHxManager.logBuilder.toString())
            CrashHandler.getInstance().uploadLog()
            SyncHxManager.invokeSuccess(listener, false)
            dialog.dismiss()
        }
    }
}
