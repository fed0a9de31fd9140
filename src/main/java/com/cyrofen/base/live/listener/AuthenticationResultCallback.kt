/*
 * A single callback that delivers the push authorization outcome as an int code.
 */
package com.cyrofen.base.live.listener

/**
 * 推流授权结果
 */
interface AuthenticationResultCallback {
    fun authenticationResult(result: Int)
}
