/*
 * Builds outgoing chat messages as JSON envelopes holding a route, a request id and a data
 * payload, saves them locally on first send, and passes them to AckRequestManager over the
 * websocket held by ImWebSocketConnector. sendMsg and reSendMsg choose the single or group path by
 * chatType, and resends skip the local insert. On acknowledgement the stored copy is deleted, the
 * message takes the server id and send_status 2 and is written back; on failure it gets
 * send_status 3. After a success, syncMessage posts a copy to ChatSyncApi and may turn the reply
 * into an incoming service message delivered through sendLocalMsg.
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.db.ImDB
import app.api.ChatSyncApi
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.chat.KeyWordReplyEntity
import com.cyrofen.base.entity.chat.ServicePushImageEntity
import com.cyrofen.base.entity.chat.ServicePushMixedEntity
import com.cyrofen.base.entity.chat.ServicePushTemplateEntity
import com.cyrofen.base.entity.chat.ServicePushTextEntity
import com.cyrofen.base.entity.chat.SyncChatModel
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.model.im.content.QfImageMessageContent
import com.miterix.dbhelper.model.im.content.QfVideoMessageContent
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no fields of its own; every method works through shared state in ImCore,
 * ImWebSocketConnector and ImConversationManager, so subclasses reuse the send paths as they are.
 */
open class BaseSender {

    /**
     * 发送消息
     *
     * @param qfMessage 消息对象
     * @param listener  发送消息结果回调
     */
    private fun sendSingleMsg(
        isNeedInsert: Boolean,
        qfMessage: QfMessage, listener: ImCore.ImSendMessageStatusListener
    ) {
        // The same id is written into the envelope and passed to send below, so the request and
        // its acknowledgement handling carry one value.
        val requestId: String = RequestId.create()
        val no = JSONObject()
        no["route"] = "post /chat"
        no["request_id"] = requestId
        val data = JSONObject()
        data["type"] = qfMessage.type
        data["content"]=qfMessage.content
        data["ext"]=qfMessage.ext
        // For a single chat the message's to field goes out as receiver_username; the group path
        // sends the same field as group_id instead.
        data["receiver_username"] = qfMessage.to
        no["data"] = data
        // 先保存到本地再发送
        if (isNeedInsert) {
            // Saved before the network call so the message is stored while the request is pending;
            // resends pass false so the row written on the first attempt is not inserted again.
            ImConversationManager.saveMessage(qfMessage)
        }
        LogUtils.d(
            "im_log",
            "发送消息-->" + no.toJSONString()
        )
        // The whole envelope, nested data object included, becomes one JSON string for the socket.
        val messageString = no.toString()
        send(qfMessage, messageString, requestId, listener)
    }

    /**
     * 重新发一条单聊消息
     */
    fun reSendSingleMsg(
        qfMessage: QfMessage,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        sendSingleMsg(false, qfMessage, listener)
    }

    /**
     * 发送消息
     */
    fun sendMsg(
        chatType: Int,
        qfMessage: QfMessage,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        // Only chatType 1 is a single chat; any other value, including 0 or an unknown type, is
        // sent as a group message.
        if (chatType == 1) {
            sendSingleMsg(true, qfMessage, listener)
        } else {
            sendGroupMsg(true, qfMessage, listener)
        }
    }

    /**
     * 发送群聊消息
     *
     * @param qfMessage 消息对象
     * @param listener  发送消息结果回调
     */
    private fun sendGroupMsg(
        isNeedInsert: Boolean,
        qfMessage: QfMessage, listener: ImCore.ImSendMessageStatusListener
    ) {
        val requestId = RequestId.create()
        val no = JSONObject()
        no["route"] = "post /group_chat"
        no["request_id"] = requestId
        val data = JSONObject()
        data["type"] = qfMessage.type
        data["content"]=qfMessage.content
        data["ext"]=qfMessage.ext
        // Here to is taken as a group id, which is why syncMessage later sends a group id as
        // receive_user_id for group chats.
        data["group_id"] = qfMessage.to
        no["data"] = data

        // 先保存到本地再发送
        if (isNeedInsert) {
            ImConversationManager.saveMessage(qfMessage)
        }
        LogUtils.d(
            "im_log",
            "发送消息-->" + no.toJSONString()
        )
        val messageString = no.toJSONString()
        send(qfMessage, messageString, requestId, listener)
    }

    /**
     * 重新发送群聊消息
     *
     * @param qfMessage 消息对象
     * @param listener  发送消息结果回调
     */
    private fun reSendGroupMsg(
        qfMessage: QfMessage,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        sendGroupMsg(false, qfMessage, listener)
    }

    /**
     * 重发消息
     *
     * @param qfMessage 消息对象
     * @param listener  发送消息结果回调
     */
    fun reSendMsg(
        chatType: Int,
        qfMessage: QfMessage,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        // Same split as sendMsg: 1 resends as a single chat, anything else as a group chat, and
        // neither path inserts the message again.
        if (chatType == 1) {
            reSendSingleMsg(qfMessage, listener)
        } else {
            reSendGroupMsg(qfMessage, listener)
        }
    }

    /**
     * 发送聊天消息
     *
     * @param qfMessage     消息
     * @param messageString json字符串
     * @param requestId     请求id
     * @param listener      发送结果回调对象
     */
    fun send(
        qfMessage: QfMessage,
        messageString: String,
        requestId: String, listener: ImCore.ImSendMessageStatusListener
    ) {
        // The socket is read from ImWebSocketConnector at call time, so a send after a reconnect
        // uses whichever socket is current then.
        AckRequestManager.send(
            ImWebSocketConnector.mWebSocket,
            messageString,
            requestId,
            object : AckRequestManager.AckCallback {
                override fun onSuccess(message: String) {
                    // 删掉本地插入的消息，保存服务器返回的消息
                    ImDB.deleteQfMessage(qfMessage)

                    qfMessage.send_status = 2
                    // The acknowledgement's data.id becomes the message id, e.g.
                    // {"data":{"id":"88"}} sets qfMessage.id to "88"; a reply with no data object
                    // makes getString throw here.
                    val messageId = JSON.parseObject(message)
                        .getJSONObject("data")
                        .getString("id")
                    qfMessage.id = messageId
                    ImDB.updateQfMessage(qfMessage)
                    // The caller's listener runs before the per-message listener, and the sync
                    // request starts only after both have returned.
                    listener.sendSuccess(qfMessage)
                    qfMessage.messageSendStatusListener?.onSuccess()

                    // Sync runs only on success and uses the server id, so the sync service
                    // receives the same msg_id the chat server assigned.
                    syncMessage(qfMessage, messageId)
                }

                override fun onFailure(code: Int, reason: String) {
                    // Status 3 marks failure as 2 marks success above; the stored row keeps its
                    // local id because no server id was issued.
                    qfMessage.send_status = 3
                    ImDB.updateQfMessage(qfMessage)
                    listener.sendFailure(qfMessage, code, reason)
                    qfMessage.messageSendStatusListener?.onError(code, reason)
                    // Global event listeners hear only about failures here; a success reaches just
                    // the two listeners in onSuccess.
                    for (imEventListener in ImCore.mImEventListenerList) {
                        imEventListener.onMessageSendFailure(
                            code,
                            reason
                        )
                    }
                }
            })
    }


    /**
     * Source-retained annotation whose companion holds the negative codes -1 and -2 for token and
     * upload failures; the annotation is dropped at compile time while the constants stay usable.
     */
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class ErrorCode {
        companion object {
            const val GET_QINIU_TOKEN_FAILURE = -1
            const val UPLOAD_QINIU_FAILURE = -2
        }
    }

    /**
     *  同步环信消息
     */
    private fun syncMessage(qfMessage: QfMessage, messageId: String) {
        val m = HashMap<String, Any>()

        // 设置发送方环信id
        val from_user_id = qfMessage.from
        // from and to are copied unchanged, so for a group message receive_user_id holds the group
        // id sent earlier as group_id.
        m["send_user_id"] = from_user_id

        // 设置接收方环信id
        val receive_user_id = qfMessage.to
        m["receive_user_id"] = receive_user_id

        // 设置消息内容
        val content = if (qfMessage.contentObject is QfImageMessageContent) {
            // 发送本地图片去掉本地路径字段
            val jsonObject = JSON.parseObject(qfMessage.content)
            // Device-only fields are stripped before syncing: images drop local_path, videos also
            // drop local_cover, voice also drops download_status and is_listened.
            jsonObject.remove("local_path")
            jsonObject.toString()
        } else if (qfMessage.contentObject is QfVideoMessageContent) {
            // 发送本地视频去掉本地路径字段
            val jsonObject = JSON.parseObject(qfMessage.content)
            jsonObject.remove("local_path")
            jsonObject.remove("local_cover")
            jsonObject.toString()
        } else if (qfMessage.contentObject is QfVoiceMessageContent) {
            // 发送本地音频去掉本地路径字段
            val jsonObject = JSON.parseObject(qfMessage.content)
            jsonObject.remove("local_path")
            jsonObject.remove("download_status")

            jsonObject.remove("is_listened")
            jsonObject.toString()
        } else {
            // Content types other than image, video and voice, such as text, are sent as the
            // stored string without parsing.
            qfMessage.content
        }
        m["content"] = content

        m["msg_id"] = messageId

        // 设置消息类型
        m["msg_type"] = when (qfMessage.type) {
            // Maps the numeric type to a label: 1 txt, 2 img, 3 audio, 4 video, 5 loc; any other
            // type, e.g. 6, gets an empty label.
            1 -> {
                "txt"
            }
            2 -> {
                "img"
            }
            3 -> {
                "audio"
            }
            4 -> {
                "video"
            }
            5 -> {
                "loc"
            }
            else -> {
                ""
            }
        }

        // 设置会话类型
        m["chat_type"] = if (qfMessage.chat_type == 1) "chat" else "groupchat"

        // is_recommend and a fixed qianxin value of 1 are sent with each sync request.
        m["ext"] = qfMessage.ext
        m["is_recommend"] = qfMessage.isRecommend
        m["qianxin"] = 1

        RetrofitUtils.getInstance().creatBaseApi(ChatSyncApi::class.java)
            .syncMessages(m)
            .enqueue(object : Callback<BaseEntity<SyncChatModel<KeyWordReplyEntity>>> {
                override fun onResponse(
                    call: Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>,
                    response: Response<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>
                ) {
                    // Any exception while reading the reply, such as a missing field in the show
                    // data, is caught and only printed, so it cannot reach the send listeners.
                    try {
                        if (response.body() != null) {
                            if (response.body()?.data != null) {
                                response.body()?.let { basedata ->

                                    var showdata: QfMessage? = null

                                    val data = basedata.data
                                    val status = data.show_data
                                    LogUtils.d("ChatActivity—Message—Sync", "" + status)
                                    // Only a non-empty show_data list produces a reply message;
                                    // three of the five show types use just its first element.
                                    if (status.isNotEmpty()) {
                                        val datum = status[0]
                                        // The show type picks the payload: 100 text from the
                                        // title, 101 a template card, 200 an image, 201 a mixed
                                        // list, 300 the raw list; any other type leaves showdata
                                        // null and nothing is shown.
                                        when (data.show_type) {
                                            100 -> {
                                                val entity = ServicePushTextEntity()
                                                entity.content = datum.title
                                                val serviceReceiveMsg = JSON.toJSONString(entity)
                                                showdata = buildServiceReceiveMsg(data.em_apns_ext, serviceReceiveMsg, qfMessage)
                                            }
                                            101 -> {
                                                val entity = ServicePushTemplateEntity()
                                                entity.content = datum.content
                                                entity.date = datum.date
                                                entity.title = datum.title
                                                entity.url = datum.url
                                                // setting is copied into a new ArrayList so the
                                                // entity does not share the list held by the
                                                // response.
                                                entity.setting = ArrayList(datum.setting)
                                                val serviceReceiveMsg = JSON.toJSONString(entity)
                                                showdata = buildServiceReceiveMsg(data.em_apns_ext, serviceReceiveMsg, qfMessage)
                                            }
                                            200 -> {
                                                val entity = ServicePushImageEntity()
                                                entity.icon = datum.icon
                                                entity.height = datum.height
                                                entity.width = datum.width
                                                val serviceReceiveMsg = JSON.toJSONString(entity)
                                                showdata = buildServiceReceiveMsg(data.em_apns_ext, serviceReceiveMsg, qfMessage)
                                            }
                                            201 -> {
                                                val entities = ArrayList<ServicePushMixedEntity>()
                                                // Unlike the other types, 201 turns every element
                                                // into an entry, e.g. three items in show_data give
                                                // a JSON array of three mixed entities.
                                                for (str in status) {
                                                    val entity = ServicePushMixedEntity()
                                                    entity.icon = str.icon
                                                    entity.title = str.title
                                                    entity.direct = str.direct
                                                    entities.add(entity)
                                                }
                                                val serviceReceiveMsg = JSON.toJSONString(entities)
                                                showdata = buildServiceReceiveMsg(data.em_apns_ext, serviceReceiveMsg, qfMessage)
                                            }
                                            300 -> {
                                                val serviceReceiveMsg = JSON.toJSONString(status)
                                                showdata = buildServiceReceiveMsg(data.em_apns_ext, serviceReceiveMsg, qfMessage)
                                            }
                                        }

                                        // 发送本地消息 start
                                        if (showdata != null) {
                                            // showType is stored in the ext next to showData, so
                                            // the payload's format travels with the message.
                                            showdata.putExt("showType", data.show_type)
                                            sendLocalMsg(showdata)
                                        }
                                        // 发送本地消息 end
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // A failed sync request is ignored; the sent message already has status 2 and
                // keeps it.
                override fun onFailure(
                    call: Call<BaseEntity<SyncChatModel<KeyWordReplyEntity>>>,
                    t: Throwable
                ) {
                }

            })
    }

    /**
     * 组装一条客服发送的消息
     *
     * @param content     推送扩展信息，从中取推送标题
     * @param data        展示数据
     * @param sendMessage 用户发的一条消息
     * @return 客服消息
     */
    private fun buildServiceReceiveMsg(
        content: String,
        data: String,
        sendMessage: QfMessage
    ): QfMessage {
        val ext = JSONObject()
        // Sender fields are swapped: the user's to_uid, to_nickname and to_avatar become the from_
        // fields, so the reply is attributed to the party the user wrote to.
        ext["from_uid"] = sendMessage.getStringExt("to_uid")
        ext["from_nickname"] = sendMessage.getStringExt("to_nickname")
        ext["from_avatar"] = sendMessage.getStringExt("to_avatar")
        ext["showData"] = data
        // Kept when content is not valid JSON; a JSON object without em_push_title yields null
        // instead, since getString returns null for a missing key.
        var showContent = "消息"
        try {
            showContent =
                JSONObject.parseObject(content).getString("em_push_title")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The id is the negated current time as a string, e.g. a time of 123 gives "-123"; chat
        // type comes from the sent message, with sendMessage.to and the current user's easeAccount
        // as the two party fields.
        return QfMessage(
            "" + -System.currentTimeMillis(),
            sendMessage.chat_type,
            sendMessage.to,
            UserDataUtils.getInstance().easeAccount,
            1,
            2,
            2,
            System.currentTimeMillis(),  // 消息发送时间
            showContent, ext.toJSONString(), 0
        )
    }

    /**
     * 发送本地消息
     *
     * @param message
     */
    fun sendLocalMsg(message: QfMessage) {
        // Marked as sent before saving because this message never goes over the network; each
        // message listener then gets it as a received message.
        message.send_status = 2
        ImConversationManager.saveMessage(message)
        for (messageListener in ImCore.mMessageListenerList) {
            messageListener.onMessageReceived(message)
        }
    }
}
