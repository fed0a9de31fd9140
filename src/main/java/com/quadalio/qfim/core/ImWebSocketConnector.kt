/*
 * Keeps the single WebSocket to the IM server, logs in with a token on open, and turns server
 * frames into store updates and listener calls. connectWebSocket opens the socket, and onOpen
 * sends the token through AckRequestManager; a successful reply moves the state to logged in.
 * Incoming text is offered to AckRequestManager first as a possible reply. Anything else is read
 * as a connection error code or as a routed push for chat, cmd, read or recall. All callbacks
 * share mWebSocket and mConnectionState, and every close path resets them and fails pending
 * requests.
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.ConnectErrorCode
import com.quadalio.qfim.config.ImConfig
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.LogUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/**
 * 与 im 服务器的 WebSocket 连接
 * 连接状态 1:未连接 2:连接中 3:已登录
 */
object ImWebSocketConnector {

    @JvmField
    var mWebSocket: WebSocket? = null

    /**
     * Starts at 1. connectWebSocket sets 2, a successful token reply sets 3, and any disconnect
     * returns it to 1.
     */
    private var mConnectionState = 1

    private val mClient: OkHttpClient by lazy {
        // One shared client is used for every connection. OkHttp sends a ping every 30 seconds and
        // fails the socket when no pong comes back.
        OkHttpClient.Builder().pingInterval(30, TimeUnit.SECONDS).build()
    }

    fun getMWebSocket(): WebSocket? = mWebSocket

    fun getConnectionState(): Int = mConnectionState

    /**
     * 连接服务器，连接后发送token登录
     */
    fun connectWebSocket(token: String) {
        // Only the disconnected state may connect, so calls made while connecting or logged in do
        // nothing.
        if (mConnectionState != 1) {
            return
        }
        mConnectionState = 2
        val host = if (ImConfig.HOST.contains("://")) ImConfig.HOST else "wss://" + ImConfig.HOST
        val request = Request.Builder().url(host).build()
        mWebSocket = mClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                for (listener in ImCore.mImEventListenerList) {
                    listener.onOpen(response)
                }
                // The token is sent on every open, after listeners have seen the response.
                sendToken(webSocket, token)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                for (listener in ImCore.mImEventListenerList) {
                    listener.onMessage(text)
                }
                try {
                    // Listeners always get the raw text first. A parse error inside handleText is
                    // reported with the exception message ("null" when it has none) and the raw
                    // text, and the socket stays open.
                    handleText(text)
                } catch (e: Exception) {
                    for (listener in ImCore.mImEventListenerList) {
                        listener.onReceiveMessageParseFailure("" + e.message, text)
                    }
                }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                // Answering the server's close with the same code completes the close handshake;
                // onClosed follows.
                webSocket.close(code, reason)
                for (listener in ImCore.mImEventListenerList) {
                    listener.onClosing(code, reason)
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                // onDisconnected runs before the listeners are called, so they already see the
                // reset state.
                onDisconnected(webSocket, reason)
                for (listener in ImCore.mImEventListenerList) {
                    listener.onClosed(code, reason)
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                onDisconnected(webSocket, "" + t.message)
                for (listener in ImCore.mImEventListenerList) {
                    listener.onFailure(t, response)
                }
            }
        })
    }

    /**
     * 断开连接
     */
    fun disConnectWebSocket() {
        // The field is cleared before close, so the onClosed or onFailure that this close triggers
        // fails the identity check in onDisconnected. Pending requests are failed here instead.
        val webSocket = mWebSocket
        mWebSocket = null
        mConnectionState = 1
        webSocket?.close(1000, "logout")
        AckRequestManager.failAll("连接已断开")
    }

    private fun onDisconnected(webSocket: WebSocket, reason: String) {
        // Callbacks from a socket that is no longer current, such as one already closed by
        // disConnectWebSocket, are ignored so they cannot reset a newer connection.
        if (mWebSocket === webSocket) {
            mWebSocket = null
            mConnectionState = 1
            ImAccountVerifier.setLogin(false)
            AckRequestManager.failAll(reason)
        }
    }

    private fun sendToken(webSocket: WebSocket, token: String) {
        val requestId = RequestId.create()
        val data = JSONObject().apply {
            this["route"] = "post /token"
            this["request_id"] = requestId
            this["data"] = JSONObject().apply {
                this["token"] = token
            }
        }
        for (listener in ImCore.mImEventListenerList) {
            listener.onSendToken(token)
        }
        AckRequestManager.send(webSocket, data.toJSONString(), requestId, object : AckRequestManager.AckCallback {
            override fun onSuccess(message: String) {
                mConnectionState = 3
                ImAccountVerifier.setLogin(true)
                // Clearing the flag makes the sending-to-failed sweep run only once, on the first
                // login after the flag was set.
                if (ImConversationManager.mSetSendingFailure) {
                    ImConversationManager.mSetSendingFailure = false
                    MessageStore.failSendingMessages()
                }
                for (listener in ImCore.mImEventListenerList) {
                    listener.onLoginSuccess()
                }
            }

            override fun onFailure(code: Int, reason: String) {
                // A rejected token is removed and the socket closed before listeners hear of it.
                ImAccountVerifier.removeToken()
                disConnectWebSocket()
                for (listener in ImCore.mImEventListenerList) {
                    listener.onTokenInvalid(code, reason)
                }
            }
        })
    }

    /**
     * 服务器下发：应答带 request_id；推送为 {"route":"chat|group_chat|cmd|read|recall","data":{...}}；
     * 连接错误为 {"code":3005,"message":""}
     */
    private fun handleText(text: String) {
        // Replies that match a pending request are consumed here and go no further.
        if (AckRequestManager.onAck(text)) {
            return
        }
        val json = JSON.parseObject(text)
        // getIntValue gives 0 when code is missing, so ordinary pushes fall past both checks.
        val code = json.getIntValue("code")
        val reason = json.getString("message") ?: ""
        if (code == ConnectErrorCode.OTHER_DEVICE_LOGIN) {
            // A login on another device removes the stored token. NO_SEND_TOKEN below only
            // disconnects and keeps the token.
            ImAccountVerifier.removeToken()
            disConnectWebSocket()
            for (listener in ImCore.mImEventListenerList) {
                listener.onOtherDeviceLogin(code, reason)
            }
            return
        }
        if (code == ConnectErrorCode.NO_SEND_TOKEN) {
            disConnectWebSocket()
            for (listener in ImCore.mImEventListenerList) {
                listener.onTokenInvalid(code, reason)
            }
            return
        }
        // A frame with neither a known code nor data is dropped, and so is an unknown route in the
        // when below.
        val data = json.getJSONObject("data") ?: return
        when (json.getString("route")) {
            "chat", "group_chat" -> {
                val message = parseMessage(data)
                // A chat push whose id is already stored is neither saved nor announced again.
                if (!MessageStore.hasMessage(message.id)) {
                    MessageStore.receiveMessage(message)
                    for (messageListener in ImCore.mMessageListenerList) {
                        messageListener.onMessageReceived(message)
                    }
                }
            }
            "cmd" -> {
                // Cmd messages go to listeners only and are never stored.
                val message = parseMessage(data)
                for (messageListener in ImCore.mMessageListenerList) {
                    messageListener.onCmdMessageReceived(message)
                }
            }
            "read" -> {
                // Read and recall only touch messages already in the store; an unknown id is
                // ignored.
                val message = MessageStore.getMessage(data.getString("id")) ?: return
                message.status = 2
                MessageStore.updateMessage(message)
                for (messageListener in ImCore.mMessageListenerList) {
                    messageListener.onMessageRead(message)
                }
            }
            "recall" -> {
                val message = MessageStore.getMessage(data.getString("id")) ?: return
                // A recall sets the message to type -1 and replaces its content with the pushed
                // text, or with an empty string when none is sent.
                message.type = -1
                message.content = data.getString("content") ?: ""
                MessageStore.updateMessage(message)
                for (messageListener in ImCore.mMessageListenerList) {
                    messageListener.onMessageReCall(message)
                }
            }
        }
    }

    private fun parseMessage(data: JSONObject): QfMessage {
        val from = data.getString("from")
        // direct is 1 when the sender is the current account and 0 otherwise. receiveMessage
        // counts a message as unread only when direct is 0.
        val direct = if (from == UserDataUtils.getInstance().easeAccount) 1 else 0
        return QfMessage(
            data.getString("id"),
            data.getIntValue("chat_type"),
            from,
            data.getString("to"),
            data.getIntValue("type"),
            2,
            if (direct == 1) 2 else 1,
            data.getLongValue("send_time"),
            data.getString("content"),
            data.getString("ext"),
            direct
        )
    }
}
