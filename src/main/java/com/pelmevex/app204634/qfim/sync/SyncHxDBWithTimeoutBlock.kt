/*
 * Runs SyncHxDBFilesBlock under a single 20-second budget that covers all database files together,
 * not each one. Any exception, whether the timeout or one thrown while syncing, is caught here and
 * launches SyncHxTimeoutDialogBlock on the main thread. The listener then gets its result from
 * that dialog instead, and invoke itself returns normally.
 */
package com.pelmevex.app204634.qfim.sync

import android.content.Context
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

// 同步环信数据库中的消息，限时 20 秒；出错时另起协程通知 listener
internal class SyncHxDBWithTimeoutBlock(
    private val context: Context,
    private val listener: SyncListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Whichever happens first ends the sync: a timeout after 20000 ms raises an exception
            // and lands in the catch below.
            withTimeout(20000L, SyncHxDBFilesBlock(context, listener))
        } catch (e: Exception) {
            // The failure callback runs in a new detached scope, so it is not cancelled along with
            // the timed-out scope.
            CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main, block = SyncHxTimeoutDialogBlock(listener))
        }
    }
}
