/*
 * Gives the app one front end to ImCore. init stores the settings, adapts the app's account
 * provider, and registers two internal listeners that forward engine events to whichever
 * MessageListener and ConnectionListener the app has set. Those listener fields may be null or
 * swapped at any time, so every forward is a null-checked call and events with no listener are
 * dropped. Send calls go through ImMessageSender and report back through a status listener made
 * for each call.
 */
package com.quadalio.qfim.core

import android.content.Context
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.utils.UserDataUtils
import com.quadalio.qfim.config.ImConfig
import com.quadalio.qfim.http.ImHttp
import okhttp3.Response

/**
 * 应用使用的 im 入口：初始化、登录、发送、撤回，连接与消息事件转给应用设置的监听
 */
object IMCore {

    private var mAccountProvider: AccountProvider? = null

    private var mMessageListener: MessageListener? = null

    private var mConnectionListener: ConnectionListener? = null

    /**
     * Forwards connection events one to one, with two exceptions: a login failure goes nowhere,
     * and a token failure is passed on with an empty string where the password was.
     */
    private val mImEventListener = object : ImCore.ImEventListener {
        override fun onOpen(response: Response) {
            mConnectionListener?.onOpen(response)
        }

        override fun onMessage(text: String) {
            mConnectionListener?.onMessage(text)
        }

        override fun onClosing(code: Int, reason: String) {
            mConnectionListener?.onClosing(code, reason)
        }

        override fun onClosed(code: Int, reason: String) {
            mConnectionListener?.onClosed(code, reason)
        }

        override fun onFailure(t: Throwable, response: Response?) {
            mConnectionListener?.onFailure(t, response)
        }

        override fun onOtherDeviceLogin(code: Int, reason: String) {
            mConnectionListener?.onOtherDeviceLogin(code, reason)
        }

        override fun onSendToken(token: String) {
            mConnectionListener?.onSendToken(token)
        }

        override fun onLoginSuccess() {
            mConnectionListener?.onLoginSuccess()
        }

        override fun onLoginFailure(reason: String) {
        }

        override fun onMessageSendFailure(code: Int, reason: String) {
            mConnectionListener?.onMessageSendFailure(code, reason)
        }

        override fun onGetTokenFailure(reason: String, name: String, password: String) {
            mConnectionListener?.onGetTokenFailure(reason, name, "")
        }

        override fun onTokenInvalid(code: Int, reason: String) {
            mConnectionListener?.onTokenInvalid(code, reason)
        }

        override fun onReceiveMessageParseFailure(reason: String, text: String) {
            mConnectionListener?.onMessageParseFailure(reason, text)
        }
    }

    private val mImMessageListener = object : ImCore.ImMessageListener {
        override fun onMessageReceived(message: QfMessage) {
            // A new message triggers four callbacks in order: the message itself, a conversation
            // refresh, the unread total from MessageStore as a string, and then the label update.
            mMessageListener?.onMessageReceived(message)
            mMessageListener?.onConversationUpdated()
            mConnectionListener?.onUnreadChanged("" + MessageStore.getUnreadCount())
            mConnectionListener?.onUnreadLabel()
        }

        override fun onCmdMessageReceived(message: QfMessage) {
            mMessageListener?.onCmdMessageReceived(message)
        }

        // Read receipts and recalls both reach the app as onMessageUpdated, carrying the changed
        // message.
        override fun onMessageRead(message: QfMessage) {
            mMessageListener?.onMessageUpdated(message)
        }

        override fun onMessageReCall(message: QfMessage) {
            mMessageListener?.onMessageUpdated(message)
        }
    }

    /**
     * @param host    im 服务地址，token 接口和 WebSocket 都连这里
     * @param appKey  获取 token 时的 access_key
     */
    fun init(context: Context, host: String, appKey: String, accountProvider: AccountProvider, debug: Boolean) {
        ImConfig.HOST = host
        if (host.startsWith("http")) {
            // Only a host beginning with http, https included, rebuilds the Retrofit base URL, and
            // Retrofit rejects a base URL that does not end in a slash. Any other host leaves the
            // previous base URL in place.
            ImHttp.retrofit = ImHttp.retrofit.newBuilder().baseUrl(host).build()
        }
        ImAccountVerifier.accessKey = appKey
        mAccountProvider = accountProvider
        // ImCore receives the number after the last underscore of appKey, or 0. For example,
        // key_12 gives 12; a key without an underscore is parsed whole, and if it is not a number
        // it gives 0.
        ImCore.init(appKey.substringAfterLast("_").toIntOrNull() ?: 0, object : ImCore.AccountProvider {
            override fun getUsername(): String? = accountProvider.getEaseId()

            override fun getPassword(): String? = accountProvider.getPassword()
        })
        // Removing before adding keeps a repeated init from leaving the same listener registered
        // twice.
        ImCore.removeImEventListener(mImEventListener)
        ImCore.addImEventListener(mImEventListener)
        ImCore.removeMessageListener(mImMessageListener)
        ImCore.addMessageListener(mImMessageListener)
    }

    fun setMessageListener(listener: MessageListener?) {
        mMessageListener = listener
    }

    fun setConnectionListener(listener: ConnectionListener?) {
        mConnectionListener = listener
    }

    fun login() {
        ImCore.login()
    }

    fun getCurrentUser(): User {
        // Provider values come first. UserDataUtils fills in when no provider was given, and also
        // for the uid when getUid returns null. The avatar always comes from UserDataUtils and is
        // empty if unset.
        val provider = mAccountProvider
        return User(
            provider?.getUid() ?: ("" + UserDataUtils.getInstance().uid),
            provider?.getUsername() ?: UserDataUtils.getInstance().userName,
            UserDataUtils.getInstance().faceurl ?: "",
            provider?.getEaseId() ?: UserDataUtils.getInstance().easeAccount
        )
    }

    /**
     * 静音的群不提醒
     */
    fun shouldSkipConversation(conversationId: String?): Boolean {
        // A null id is never skipped.
        return conversationId != null && ImCore.isGroupMute(conversationId)
    }

    fun getMuteGroups(): List<String> = ImCore.muteGroupList

    fun markRead(message: QfMessage) {
        ImCore.markRead(message)
    }

    fun recallMessage(message: QfMessage) {
        ImCore.reCall(message)
    }

    fun recallGroupMessage(message: QfMessage) {
        ImCore.reCallGroup(message)
    }

    fun sendTextMessage(chatType: Int, message: QfMessage, callback: IMCallback?) {
        // Text and custom messages use sendMsg; image, voice and video messages go through
        // sendFileMsg.
        ImMessageSender.sendMsg(chatType, message, statusListener(callback))
    }

    fun sendImageMessage(chatType: Int, message: QfMessage, callback: IMCallback?) {
        ImMessageSender.sendFileMsg(chatType, message, statusListener(callback))
    }

    fun sendVoiceMessage(chatType: Int, message: QfMessage, callback: IMCallback?) {
        ImMessageSender.sendFileMsg(chatType, message, statusListener(callback))
    }

    fun sendVideoMessage(chatType: Int, message: QfMessage, callback: IMCallback?) {
        ImMessageSender.sendFileMsg(chatType, message, statusListener(callback))
    }

    fun sendCustomMessage(chatType: Int, message: QfMessage, callback: IMCallback?) {
        ImMessageSender.sendMsg(chatType, message, statusListener(callback))
    }

    /**
     * Each send gets its own wrapper. On success it also tells the connection listener the send is
     * done; a failure reaches only the caller. A null callback is allowed.
     */
    private fun statusListener(callback: IMCallback?) = object : ImCore.ImSendMessageStatusListener {
        override fun sendSuccess(message: QfMessage) {
            callback?.onSuccess(message)
            mConnectionListener?.onMessageSendDone(message)
        }

        override fun sendFailure(message: QfMessage, code: Int, reason: String) {
            callback?.onError(message, code, reason)
        }
    }

    /**
     * avatar and imUid are exposed only through getter functions; uid and username are exposed as
     * properties.
     */
    class User(val uid: String, val username: String, private val avatar: String, private val imUid: String) {
        fun getAvatar() = avatar

        fun getImUid() = imUid
    }

    interface IMCallback {
        fun onSuccess(message: QfMessage)

        fun onError(message: QfMessage, code: Int, reason: String)
    }

    /**
     * init adapts this interface to ImCore's own provider, using getEaseId as the username and
     * getPassword as the password. getUid, getUsername and getEaseId also feed getCurrentUser.
     */
    interface AccountProvider {
        fun getToken(): String

        fun getEaseId(): String

        fun getPassword(): String

        fun getUid(): String?

        fun getUsername(): String
    }

    interface MessageListener {
        fun onMessageUpdated(message: QfMessage)

        fun onMessageReceived(message: QfMessage)

        fun onCmdMessageReceived(message: QfMessage)

        fun onConversationUpdated()

        fun onMessageDeleted(message: QfMessage)
    }

    interface ConnectionListener {
        fun onConversationInitLocalStart()

        fun onConversationInitLocalEnd()

        fun onTokenVerify(qfMessage: QfMessage, newToken: String)

        fun onLoginSuccess()

        fun onMessageSendFailure(errorCode: Int, errorMsg: String)

        fun onUnreadChanged(unreadCount: String)

        fun onUnreadLabel()

        fun onTokenInvalid(httpResponseCode: Int, msg: String)

        fun onGetTokenFailure(errorMsg: String, errorContent: String, accountStatus: String)

        fun onOtherDeviceLogin(code: Int, reason: String)

        fun onSendToken(action: String)

        fun onMessageSend(action: String)

        fun onMessage(action: String)

        fun onMessageSendDone(qfMessage: QfMessage)

        fun onMessageParseFailure(action: String, source: String)

        fun onFailure(error: Throwable, response: Response?)

        fun onClosing(code: Int, reason: String)

        fun onClosed(code: Int, reason: String)

        fun onOpen(response: Response)
    }
}
