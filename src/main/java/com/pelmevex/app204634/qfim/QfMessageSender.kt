/*
 * Sends text, image, share, say-hi and encounter messages through ImMessageSender, resolving the
 * recipient's IM account first where needed. For chatType 1, and always for say-hi, the sender
 * calls ChatApi.getChatInit with the recipient uid plus the current user's and recipient's names
 * and avatars, then sends to the returned account inside the Retrofit callback; other chat types
 * send at once with uid in the account position. When the lookup fails or yields no account, a
 * message rebuilt with MessageCreator is passed to listener.sendFailure with code -1, so send
 * results and lookup failures reach the caller through the same listener. sendEncounterMsg skips
 * the lookup and uses the imUid it is given.
 */
package com.pelmevex.app204634.qfim

import android.text.TextUtils
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.entity.pai.PaiChatEntity
import com.quadalio.qfim.MessageCreator
import com.quadalio.qfim.core.ImCore
import com.quadalio.qfim.core.ImMessageSender
import app.api.ChatApi
import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.chat.ChatInitEntity
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object QfMessageSender {
    fun sendTxtMsgByUid(
        uid: String,
        chatType: Int,
        content: String,
        toUsername: String,
        toAvatar: String,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        //获取im account
        if (chatType == 1) {
            // enqueue is asynchronous, so this method returns before the account is known and the
            // listener is reached later from onResponse or onFailure.
            RetrofitUtils.getInstance().creatBaseApi(ChatApi::class.java)
                .getChatInit(
                    uid,
                    "",
                    UserDataUtils.getInstance().userName,
                    UserDataUtils.getInstance().faceurl,
                    toUsername,
                    toAvatar
                ).enqueue(object : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
                    override fun onResponse(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        response: Response<BaseEntity<ChatInitEntity.DataEntity>>
                    ) {
                        // A missing body, missing data or empty account reports the message as
                        // failed to the listener.
                        if (response.body() != null) {
                            if (response.body()?.data != null) {
                                val account = response.body()!!.data.account
                                if (!TextUtils.isEmpty(account)) {
                                    // The looked-up account takes the position where the direct
                                    // branch passes uid; uid itself still goes in the earlier
                                    // slot.
                                    ImMessageSender.sendText(
                                        chatType,
                                        content,
                                        uid,
                                        toUsername,
                                        toAvatar,
                                        account,
                                        0,
                                        false,
                                        listener
                                    )
                                    return
                                }
                            }
                        }
                        // Reached for a null body, null data or empty account. The failure message
                        // uses uid in both id positions since no account exists, and the error
                        // text prefers the body's text field, falling back to the HTTP status
                        // message, e.g. a response with no body reports response.message().
                        listener.sendFailure(MessageCreator.createMessage(chatType, 1, content, uid, uid, toUsername, toAvatar), -1, response.body()?.text ?: response.message())
                    }

                    override fun onFailure(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        t: Throwable
                    ) {
                        // Network or conversion errors arrive here; a throwable without a message
                        // reports an empty string.
                        listener.sendFailure(MessageCreator.createMessage(chatType, 1, content, uid, uid, toUsername, toAvatar), -1, t.message ?: "")
                    }

                })
        } else {
            // Any chatType other than 1 makes no request and sends straight away with uid as the
            // account.
            ImMessageSender.sendText(
                chatType,
                content,
                uid,
                toUsername,
                toAvatar,
                uid,
                0,
                false,
                listener
            )
        }
    }

    /**
     * Follows the same lookup and failure flow as sendTxtMsgByUid, but sends the file at filePath;
     * both branches pass null as the second argument to sendImage.
     */
    fun sendImageMsgByUid(
        uid: String, chatType: Int, filePath: String, toUsername: String,
        toAvatar: String, listener: ImCore.ImSendMessageStatusListener
    ) {//获取im account
        if (chatType == 1) {
            RetrofitUtils.getInstance().creatBaseApi(ChatApi::class.java)
                .getChatInit(
                    uid,
                    "",
                    UserDataUtils.getInstance().userName,
                    UserDataUtils.getInstance().faceurl,
                    toUsername,
                    toAvatar
                ).enqueue(object : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
                    override fun onResponse(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        response: Response<BaseEntity<ChatInitEntity.DataEntity>>
                    ) {
                        if (response.body() != null) {
                            if (response.body()!!.data != null) {
                                val account = response.body()!!.data.account
                                if (!TextUtils.isEmpty(account)) {
                                    ImMessageSender.sendImage(
                                        chatType,
                                        null,
                                        filePath,
                                        uid,
                                        toUsername,
                                        toAvatar,
                                        account,
                                        false,
                                        listener
                                    )
                                    return
                                }
                            }
                        }
                        // The failure message has type 2 and carries the path as JSON content,
                        // e.g. filePath /sdcard/a.jpg gives {"local_path":"/sdcard/a.jpg"}.
                        listener.sendFailure(MessageCreator.createMessage(chatType, 2, JSONObject().apply { this["local_path"] = filePath }.toJSONString(), uid, uid, toUsername, toAvatar), -1, response.body()?.text ?: response.message())
                    }

                    override fun onFailure(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        t: Throwable
                    ) {
                        listener.sendFailure(MessageCreator.createMessage(chatType, 2, JSONObject().apply { this["local_path"] = filePath }.toJSONString(), uid, uid, toUsername, toAvatar), -1, t.message ?: "")
                    }

                })
        } else {
            ImMessageSender.sendImage(
                chatType,
                null,
                filePath,
                uid,
                toUsername,
                toAvatar,
                uid,
                false,
                listener
            )
        }
    }

    fun sendShareMsgByUid(
        uid: String,
        chatType: Int,
        content: String,
        toUsername: String,
        toAvatar: String,
        shareTitle: String,
        shareContent: String,
        shareImage: String,
        shareDirect: String,
        shareLink: String,
        shareType: Int,
        isEnterprise: Int,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        // Built before the request and captured by the callback, so both branches attach the same
        // object. isEnterprise is stored under the key is_user, and if a JSONException is thrown
        // it is only printed and the message is sent with whatever keys were already set.
        val shareJson = JSONObject()
        try {
            shareJson.put("shareTitle", shareTitle)
            shareJson.put("shareContent", shareContent)
            shareJson.put("shareImageURL", shareImage)
            shareJson.put("shareDirect", shareDirect)
            shareJson.put("shareURL", shareLink)
            shareJson.put("shareType", shareType)
            shareJson.put("is_user", isEnterprise)
        } catch (e: JSONException) {
            e.printStackTrace()
        }//获取im account
        if (chatType == 1) {
            RetrofitUtils.getInstance().creatBaseApi(ChatApi::class.java)
                .getChatInit(
                    uid,
                    "",
                    UserDataUtils.getInstance().userName,
                    UserDataUtils.getInstance().faceurl,
                    toUsername,
                    toAvatar
                ).enqueue(object : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
                    override fun onResponse(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        response: Response<BaseEntity<ChatInitEntity.DataEntity>>
                    ) {
                        if (response.body() != null) {
                            if (response.body()!!.data != null) {
                                val account = response.body()!!.data.account
                                if (!TextUtils.isEmpty(account)) {
                                    // Type 1 message whose text is content, with the resolved
                                    // account where the direct branch uses uid; shareInfo is
                                    // attached before sending, while the failure message built in
                                    // this callback carries no shareInfo.
                                    val message: QfMessage = MessageCreator.createMessage(
                                        chatType,
                                        1,
                                        content,
                                        account,
                                        uid,
                                        toUsername,
                                        toAvatar
                                    )
                                    message.putExt("shareInfo", shareJson)
                                    ImMessageSender.sendMsg(chatType, message, listener)
                                    return
                                }
                            }
                        }
                        listener.sendFailure(MessageCreator.createMessage(chatType, 1, content, uid, uid, toUsername, toAvatar), -1, response.body()?.text ?: response.message())
                    }

                    override fun onFailure(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        t: Throwable
                    ) {
                        listener.sendFailure(MessageCreator.createMessage(chatType, 1, content, uid, uid, toUsername, toAvatar), -1, t.message ?: "")
                    }

                })
        } else {
            val message = MessageCreator.createMessage(
                chatType,
                1,
                content,
                uid,
                uid,
                toUsername,
                toAvatar
            )
            message.putExt("shareInfo", shareJson)
            ImMessageSender.sendMsg(chatType, message, listener)
        }
    }

    /**
     * Does nothing, and never calls the listener, when paiChatData.message is null or empty.
     * Otherwise it always performs the account lookup and always sends as chat type 1, because
     * PaiChatData carries no chat type.
     */
    fun sendSayHiMsgByUid(
        paiChatData: PaiChatEntity.PaiChatData,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        val friendObject = JSONObject()
        if (paiChatData.message != null && paiChatData.message.length > 0) {
            val message = paiChatData.message
            val uid = paiChatData.uid.toString()
            val userName = paiChatData.u_name
            val userHeader = paiChatData.u_icon
            // The profile card is filled only when an image is present; otherwise friendObject
            // stays empty and the size check in the callback leaves out the sayHi extension.
            if (!TextUtils.isEmpty(paiChatData.image)) {
                try {
                    friendObject.put("age", paiChatData.age)
                    friendObject.put("distance", paiChatData.distance)
                    friendObject.put("height", paiChatData.height)
                    friendObject.put("image", paiChatData.image)
                    friendObject.put("msg", paiChatData.message)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }//获取im account
            RetrofitUtils.getInstance().creatBaseApi(ChatApi::class.java)
                .getChatInit(
                    uid,
                    "",
                    UserDataUtils.getInstance().userName,
                    UserDataUtils.getInstance().faceurl,
                    userName,
                    userHeader
                ).enqueue(object : Callback<BaseEntity<ChatInitEntity.DataEntity>> {
                    override fun onResponse(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        response: Response<BaseEntity<ChatInitEntity.DataEntity>>
                    ) {
                        if (response.body() != null) {
                            if (response.body()!!.data != null) {
                                val account = response.body()!!.data.account
                                if (!TextUtils.isEmpty(account)) {

                                    // Built with the account and the recipient's name and avatar
                                    // from paiChatData, not the current user's.
                                    val qfimMsg = MessageCreator.createMessage(
                                        1,
                                        1,
                                        message,
                                        account,
                                        uid,
                                        userName,
                                        userHeader
                                    )
                                    if (friendObject.size > 0) {
                                        qfimMsg.putExt("sayHi", friendObject)
                                    }
                                    ImMessageSender.sendMsg(
                                        1,
                                        qfimMsg,
                                        listener
                                    )
                                    return
                                }
                            }
                        }
                        // As in the other senders, the failure message uses uid twice and reports
                        // the body's text or the HTTP message.
                        listener.sendFailure(MessageCreator.createMessage(1, 1, message, uid, uid, userName, userHeader), -1, response.body()?.text ?: response.message())
                    }

                    override fun onFailure(
                        call: Call<BaseEntity<ChatInitEntity.DataEntity>>,
                        t: Throwable
                    ) {
                        listener.sendFailure(MessageCreator.createMessage(1, 1, message, uid, uid, userName, userHeader), -1, t.message ?: "")
                    }

                })

        }
    }

    /**
     * Needs no network lookup because the caller supplies imUid, and always sends as chat type 1.
     */
    fun sendEncounterMsg(
        isJoin: Int,
        content: String,
        uid: String,
        imUid: String,
        toUsername: String,
        toAvatar: String,
        age: String,
        distance: String,
        height: String,
        ignoreNotification: Boolean,
        listener: ImCore.ImSendMessageStatusListener
    ) {
        val message = MessageCreator.createMessage(1, 1, content, imUid, uid, toUsername, toAvatar)
        // Unlike the fastjson objects used elsewhere in this file, this is an org.json.JSONObject.
        val encounterObject = org.json.JSONObject()
        // Profile fields are added only when isJoin is 1. The encounter extension is attached
        // either way, so for example isJoin 0 sends an empty object.
        if (isJoin == 1) {
            try {
                encounterObject.put("age", age)
                encounterObject.put("distance", distance)
                encounterObject.put("height", height)
            } catch (e: org.json.JSONException) {
                e.printStackTrace()
            }
        }
        message.putExt("encounter", encounterObject)
        message.putExt("em_ignore_notification", ignoreNotification)
        ImMessageSender.sendMsg(1, message, listener)
    }
}
