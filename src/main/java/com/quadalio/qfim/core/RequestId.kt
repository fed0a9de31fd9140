/*
 * Issues request ids as sequential strings: "0", "1", "2" and so on.
 */
package com.quadalio.qfim.core

internal object RequestId {

    private var mRequestId: Long = 0

    // 生成请求id
    internal fun create(): String {
        return "${mRequestId++}"
    }
}
