/*
 * The result is never interpreted or mapped; any integer the SDK reports reaches the app callback
 * as it arrived, after one log line.
 */
package com.cyrofen.livelib

import com.cyrofen.base.live.listener.AuthenticationResultCallback
import com.qiniu.pili.droid.streaming.PLAuthenticationResultCallback
import com.miterix.utilslibrary.LogUtils

/**
 * Passes the streaming SDK's authorization result code through unchanged to the app-side callback.
 */
class LiveViewProviderAuthorizationCallback(private val callBack: AuthenticationResultCallback) : PLAuthenticationResultCallback {
    override fun onAuthorizationResult(result: Int) {
        // Logs the raw result before forwarding, so each authorization attempt shows up in the
        // log.
        LogUtils.i("===Authorized-1", "" + result)
        callBack.authenticationResult(result)
    }
}
