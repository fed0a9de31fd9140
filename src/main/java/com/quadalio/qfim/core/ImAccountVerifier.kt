/*
 * Holds the access key, a cached token and a login flag, and drives login. A cached token goes
 * straight to the socket connector; otherwise a token is fetched over HTTP first. Failures are
 * reported to every ImCore event listener.
 */
package com.quadalio.qfim.core

import com.quadalio.qfim.entity.TokenEntity
import com.quadalio.qfim.http.ImHttp
import com.quadalio.qfim.http.ImService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * im 账号校验：用账号密码换取 token，再用 token 连接
 */
object ImAccountVerifier {

    var accessKey = ""

    private var mToken: String? = null

    private var mIsLogin = false

    fun setLogin(isLogin: Boolean) {
        mIsLogin = isLogin
    }

    fun isLogin() = mIsLogin

    fun removeToken() {
        mToken = null
    }

    /**
     * token 失效后重新校验，下次登录重新获取 token
     */
    fun verify() {
        // Clearing both makes the next login request a fresh token.
        removeToken()
        setLogin(false)
    }

    fun login(username: String, password: String) {
        // Nothing happens while logged in or unless the connector reports state 1. This method
        // never sets the login flag itself.
        if (mIsLogin || ImWebSocketConnector.getConnectionState() != 1) {
            return
        }
        val token = mToken
        if (!token.isNullOrEmpty()) {
            ImWebSocketConnector.connectWebSocket(token)
            return
        }
        ImHttp.retrofit.create(ImService::class.java)
            .getToken(username, password, accessKey, "app")
            .enqueue(object : Callback<TokenEntity> {
                override fun onResponse(call: Call<TokenEntity>, response: Response<TokenEntity>) {
                    val newToken = response.body()?.data?.token
                    if (newToken.isNullOrEmpty()) {
                        // If the reply has no token, the reason is the body's message or, failing
                        // that, the status, for example http 500.
                        val reason = response.body()?.message ?: ("http " + response.code())
                        for (listener in ImCore.mImEventListenerList) {
                            listener.onGetTokenFailure(reason, username, password)
                        }
                        return
                    }
                    mToken = newToken
                    ImWebSocketConnector.connectWebSocket(newToken)
                }

                override fun onFailure(call: Call<TokenEntity>, t: Throwable) {
                    for (listener in ImCore.mImEventListenerList) {
                        // A throwable with no message gives the text "null" as the reason.
                        listener.onGetTokenFailure("" + t.message, username, password)
                    }
                }
            })
    }
}
