/*
 * Callback that receives whether a message sync finished successfully.
 */
package com.pelmevex.app204634.qfim.sync

/**
 * desc 消息同步监听器
 */
interface SyncMessageListener {
    fun onComplete(isSuccess:Boolean)
}
