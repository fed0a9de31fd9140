/*
 * Pairs each outgoing socket message with a callback keyed by its request id. That callback fires
 * once: on the matching reply, on a failed send, or on a disconnect.
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSON
import com.miterix.utilslibrary.LogUtils
import okhttp3.WebSocket
import java.util.concurrent.ConcurrentHashMap

/**
 * 发出的请求按 request_id 等待服务器应答
 */
object AckRequestManager {

    private val mCallbackMap = ConcurrentHashMap<String, AckCallback>()

    fun send(webSocket: WebSocket?, message: String, requestId: String, callback: AckCallback) {
        if (webSocket == null) {
            callback.onFailure(-1, "未连接")
            return
        }
        // Stored before sending so that a quick reply finds it. A reused id replaces the earlier
        // callback, which then never fires.
        mCallbackMap[requestId] = callback
        if (!webSocket.send(message)) {
            mCallbackMap.remove(requestId)
            callback.onFailure(-1, "发送失败")
        }
    }

    /**
     * 服务器应答 {"request_id":"1","code":0,"message":"","data":{}}，code 为0时成功
     */
    fun onAck(text: String): Boolean {
        val json = JSON.parseObject(text)
        val requestId = json.getString("request_id") ?: return false
        // Removal makes the callback fire only once. Returning false tells the caller the text was
        // not a reply to a pending request; a missing code reads as 0, which counts as success.
        val callback = mCallbackMap.remove(requestId) ?: return false
        val code = json.getIntValue("code")
        LogUtils.d(ImCore.TAG, "收到应答-->$text")
        if (code == 0) {
            callback.onSuccess(text)
        } else {
            callback.onFailure(code, json.getString("message") ?: "")
        }
        return true
    }

    /**
     * 连接断开时未应答的请求都按失败处理
     */
    fun failAll(reason: String) {
        // Copies the keys first, and fails only callbacks it can still remove, so a callback
        // racing with onAck is not called twice.
        for (requestId in mCallbackMap.keys.toList()) {
            mCallbackMap.remove(requestId)?.onFailure(-1, reason)
        }
    }

    interface AckCallback {
        fun onSuccess(message: String)

        fun onFailure(code: Int, reason: String)
    }
}
