/*
 * Holds one app-wide callback that is null until the app assigns it, so callers must check for
 * null.
 */
package com.cyrofen.base.util

/**
 * 网络错误的处理由应用通过setCallback提供：会话失效等返回码、网络错误提示
 */
object NetErrorConfig {

    var callback: Callback? = null

    interface Callback {
        fun onRet(ret: Int, src: String?, token: String)

        fun onShowNetworkError(title: String, content: String)
    }
}
