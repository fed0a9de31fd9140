package com.pelmevex.app204634.qfim.entity

import com.alibaba.fastjson.JSONObject

/**
 * 环信数据库中读出的一条消息
 */
class EmSyncMessage(
    val msgId: String,
    val msgTime: Long,
    val msgDirection: Int,
    val conversation: String,
    val isRead: Int,
    val status: Int,
    val from: String,
    val to: String,
    val body: JSONObject,
    val type: String,
    val ext: JSONObject,
    val msgType: Int
)
