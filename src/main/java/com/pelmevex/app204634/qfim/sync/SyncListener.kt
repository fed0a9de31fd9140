/*
 * Single-method callback reporting whether a database sync succeeded.
 */
package com.pelmevex.app204634.qfim.sync

// 环信数据库同步回调
fun interface SyncListener {
    fun onResult(isSuccess: Boolean)
}
