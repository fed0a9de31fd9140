/*
 * Walks the easemobDB folder under the app's files directory and passes each .db file, with its
 * account id, to SyncHxManager.syncDatabase, one file at a time and logging each step. Because it
 * is a suspend function of a CoroutineScope, it can be handed straight to withTimeout or launch.
 * Once the loop ends, it reports success to the listener through SyncHxManager.invokeSuccess. The
 * order of files is whatever listFiles returns.
 */
package com.pelmevex.app204634.qfim.sync

import android.content.Context
import com.miterix.utilslibrary.LogUtils
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * 同步环信历史数据库文件
 */
internal class SyncHxDBFilesBlock(
    private val context: Context,
    private val listener: SyncListener
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // 环信存储数据库的文件夹
        val dbFileHome = File(context.filesDir.toString() + "/easemobDB/")
        // With no easemobDB folder the sync still reports success with nothing imported.
        if (dbFileHome.exists()) {
            SyncHxManager.logStep("环信数据库存在")
            val dbList = dbFileHome.listFiles()
            dbList.forEach {
                // 环信每一个帐号都对应着一个数据库文件
                if (it.name.endsWith(".db")) {
                    val path = it.path
                    val name = it.name
                    // The file name without ".db" is the account id; each account file is synced
                    // in turn, one after another.
                    val imId = name.replace(".db", "")
                    SyncHxManager.logStep("开始同步数据库：path-->$path name-->$name imId-->$imId")
                    LogUtils.d(SyncHxManager.TAG, "path-->$path name-->$name imId-->$imId")
                    LogUtils.d(SyncHxManager.TAG, "$name 开始同步")
                    // An exception from syncDatabase ends the loop, skipping the remaining files
                    // and the success report, and propagates out of invoke.
                    SyncHxManager.syncDatabase(path, imId)
                    LogUtils.d(SyncHxManager.TAG, "$name 同步结束")
                }
            }
        }
        // Reached only if every file synced without throwing; success is reported even when no .db
        // file exists.
        SyncHxManager.invokeSuccess(listener, true)
    }
}
