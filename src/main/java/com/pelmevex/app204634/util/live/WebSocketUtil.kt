/*
 * Opens OkHttp web sockets and turns incoming live-room messages into entities posted on the
 * application bus. handleMsg reads the ext object, picks an entity class from its type and
 * publishes the result. isCheckExist lets callers skip a barrage message whose id is already among
 * the newest list entries.
 */
package com.pelmevex.app204634.util.live

import com.alibaba.fastjson.JSON
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.entity.live.LiveBarrageEntity
import com.pelmevex.app204634.entity.live.LiveBulletEntity
import com.pelmevex.app204634.entity.live.LiveGiftEntity
import com.pelmevex.app204634.entity.live.LiveOtherEntity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject

object WebSocketUtil {
    /**
     * Builds a new client on every call; the listener gets all socket callbacks, and the returned
     * socket is used to send or close.
     */
    fun initWebSocket(mWbSocketUrl: String, wsListener: WebSocketListener): WebSocket {
        return OkHttpClient.Builder()
                //设置ping 5秒执行一次
                .pingInterval(5, TimeUnit.SECONDS)
                //设置超时
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
                .newWebSocket(Request.Builder().url(mWbSocketUrl).build(), wsListener)
    }

    fun handleMsg(text: String) {
        try {
            val jsonObject = JSONObject(text).getJSONObject("ext")
            val type = jsonObject?.getString("type")
            val data = jsonObject?.getJSONObject("data").toString()

            // Types -1, -2 and -3 map to bullet, gift and other entities; any other type is
            // dropped, and malformed JSON or a missing ext or data key ends in the catch.
            when (type) {
                "-1" -> {
                    MyApplication.getBus().post(JSON.parseObject(data, LiveBulletEntity::class.java))
                }
                "-2" -> {
                    MyApplication.getBus().post(JSON.parseObject(data, LiveGiftEntity::class.java))
                }
                "-3" -> {
                    MyApplication.getBus().post(JSON.parseObject(data, LiveOtherEntity::class.java))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Only the last 11 entries are checked for the message id
    fun isCheckExist(msgId: Int?, adapterData: MutableList<LiveBarrageEntity>?): Boolean {
        var size = adapterData?.size ?: 0
        if (size > 0) {
            // With 20 entries start is 9 and end is 19, so indices 19 down to 9 are checked; with
            // 5 entries all of 0 to 4 are.
            val start = if (size > 11) size - 11 else 0
            val end = size-1
            for (i in end downTo start) {
                if (msgId == adapterData?.get(i)?.id) {
                    return true
                }
            }
        }
        return false
    }
}
