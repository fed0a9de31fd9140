/*
 * Holds the IM client's global state and entry points: the site id, the account provider set by
 * init, the muted-group list and the listener lists. login reads credentials from the provider and
 * hands them to ImAccountVerifier. logout clears the token and login flag, closes the socket, then
 * resets the DbUtil conversation and message helpers. Read, recall and group-notice requests are
 * JSON objects with a route and a new RequestId, sent over the current web socket through
 * AckRequestManager. Local state and the DB change only in the success callback. init should run
 * before login so that the caller's provider is used.
 */
package com.quadalio.qfim.core

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.quadalio.qfim.db.ImDB
import com.miterix.dbhelper.DbUtil
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.model.im.content.QfVoiceMessageContent
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.StringUtils
import okhttp3.Response
import android.widget.Toast
import java.util.concurrent.CopyOnWriteArrayList

object ImCore {

    const val TAG = "im_log"

    var mSiteId = 0

    /**
     * Replaced by init; login reads whichever provider is current at call time, so a later init
     * changes the credentials used.
     */
    internal var mAccountProvider = object : AccountProvider {
        override fun getUsername() = ""

        override fun getPassword() = ""
    }

    /**
     * Group ids whose notifications are muted, held in memory; setGroupNotice success callbacks
     * change it and isGroupMute reads it.
     */
    internal var muteGroupList = mutableListOf<String>()

    fun login() {
        val username = mAccountProvider.getUsername()
        val password = mAccountProvider.getPassword()
        // The verifier is called only when both credentials pass the emptiness check; the ?:
        // fallbacks just turn the provider's String? values into String.
        if (!StringUtils.isEmpty(username) && !StringUtils.isEmpty(password)) {
            ImAccountVerifier.login(username ?: "", password ?: "")
        }
    }

    /**
     * 初始化
     */
    fun init(siteId: Int, accountProvider: AccountProvider) {
        mSiteId = siteId
        mAccountProvider = accountProvider
    }

    fun logout() {
        // Token and login flag are cleared before the socket is closed, and the DbUtil helpers are
        // reset last.
        ImAccountVerifier.removeToken()
        ImAccountVerifier.setLogin(false)
        ImWebSocketConnector.disConnectWebSocket()
        DbUtil.resetQfConversationHelper()
        DbUtil.resetQfMessageHelper()
    }

    /**
     * 获取会话管理器
     */
    fun getConversationManager() = ImConversationManager

    /**
     * 获取消息发送器
     */
    fun getSender() = ImMessageSender

    /**
     * 将语音消息标记为已听
     */
    fun markVoiceMessageListened(qfMessage: QfMessage) {
        // Requires voice content: any other contentObject type makes this cast throw
        // ClassCastException. The flag is set on the content object, which is serialised back into
        // the message's content string and persisted.
        val content = qfMessage.contentObject as QfVoiceMessageContent
        content.listened = true
        qfMessage.content = (JSON.toJSON(content) as JSONObject).toJSONString()
        ImDB.updateQfMessage(qfMessage)
    }

    /**
     * 将消息设置为已读
     */
    fun markRead(qfMessage: QfMessage) {
        // The same id goes into the payload and to AckRequestManager, so the server's
        // acknowledgement can be matched to this callback.
        val requestId = RequestId.create()
        val data = JSONObject().apply {
            this["route"] = "put /chat/${qfMessage.id}"
            this["request_id"] = requestId
        }
        LogUtils.d(TAG, "发送消息-->" + data.toJSONString())
        AckRequestManager.send(
                ImWebSocketConnector.getMWebSocket(),
                data.toString(),
                requestId,
                object : AckRequestManager.AckCallback {
                    override fun onSuccess(message: String) {
                        // Status becomes 2 only after the server acknowledges; on failure the
                        // message is left as it was.
                        qfMessage.status = 2
                        ImDB.updateQfMessage(qfMessage)
                    }

                    override fun onFailure(code: Int, reason: String) {

                    }
                })
    }

    /**
     * 撤回消息
     */
    fun reCall(qfMessage: QfMessage) {
        // Recalls a one-to-one message through a delete route on /chat; reCallGroup does the same
        // with the /group_chat route.
        val requestId = RequestId.create()
        val data = JSONObject().apply {
            this["route"] = "delete /chat/${qfMessage.id}"
            this["request_id"] = requestId
        }
        AckRequestManager.send(
                ImWebSocketConnector.getMWebSocket(),
                data.toString(),
                requestId,
                object : AckRequestManager.AckCallback {
                    override fun onSuccess(message: String) {
                        // Type -1 is stored before listeners run, so each listener sees the
                        // recalled state on the object it receives.
                        qfMessage.type = -1
                        ImDB.updateQfMessage(qfMessage)
                        for (messageListener in mMessageListenerList) {
                            messageListener.onMessageReCall(qfMessage)
                        }
                    }

                    override fun onFailure(code: Int, reason: String) {
                        // The server's reason is shown as a short toast on the top activity, and
                        // the message keeps its type.
                        Toast.makeText(ApplicationUtils.getTopActivity(), reason, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * 撤回群消息
     */
    fun reCallGroup(qfMessage: QfMessage) {
        val requestId = RequestId.create()
        val data = JSONObject().apply {
            this["route"] = "delete /group_chat/${qfMessage.id}"
            this["request_id"] = requestId
        }
        AckRequestManager.send(
                ImWebSocketConnector.getMWebSocket(),
                data.toString(),
                requestId,
                object : AckRequestManager.AckCallback {
                    override fun onSuccess(message: String) {
                        qfMessage.type = -1
                        ImDB.updateQfMessage(qfMessage)
                        for (messageListener in mMessageListenerList) {
                            messageListener.onMessageReCall(qfMessage)
                        }
                    }

                    override fun onFailure(code: Int, reason: String) {
                        Toast.makeText(ApplicationUtils.getTopActivity(), reason, Toast.LENGTH_SHORT).show()
                    }
                })
    }

    /**
     * 设置群消息通知
     * status 为0时加入静音列表, 其他值时移出静音列表
     */
    fun setGroupNotice(groupId: String, status: Int, onSuccess: () -> Unit, onFailure: (String) -> Unit) {
        val requestId = RequestId.create()
        val data = JSONObject().apply {
            this["route"] = "put /group_chat/notice/${groupId}"
            this["request_id"] = requestId
            this["data"] = JSONObject().apply {
                this["status"] = status
            }
        }
        AckRequestManager.send(
                ImWebSocketConnector.getMWebSocket(),
                data.toString(),
                requestId,
                object : AckRequestManager.AckCallback {
                    override fun onSuccess(message: String) {
                        // Example: status 0 for "g1" adds "g1" once, even if sent twice, and a
                        // later status 1 removes it. The contains checks keep duplicates out.
                        // Nothing changes unless the server acknowledges.
                        if (status == 0) {
                            if (!muteGroupList.contains(groupId)) {
                                muteGroupList.add(groupId)
                            }
                        } else {
                            if (muteGroupList.contains(groupId)) {
                                muteGroupList.remove(groupId)
                            }
                        }
                        onSuccess.invoke()
                    }

                    override fun onFailure(code: Int, reason: String) {
                        onFailure.invoke(reason)
                    }
                })
    }

    /**
     * 判断群是否被静音
     */
    fun isGroupMute(imGroupId: String) = muteGroupList.contains(imGroupId)

    /**
     * Both getters are nullable; login passes their results through StringUtils.isEmpty before
     * using them.
     */
    interface AccountProvider {

        fun getUsername(): String?

        fun getPassword(): String?
    }

    /**
     * im事件监听
     */
    internal var mImEventListenerList: MutableList<ImEventListener> = CopyOnWriteArrayList()

    /**
     * 添加IM事件监听
     */
    fun addImEventListener(listener: ImEventListener): Boolean {
        // The list is copy-on-write, so a loop over it works on a snapshot, and listeners may
        // register or unregister from inside a callback.
        return mImEventListenerList.add(listener)
    }

    /**
     * 删除IM事件监听
     */
    fun removeImEventListener(listener: ImEventListener): Boolean {
        // Removes one entry equal to the listener and returns whether one was present.
        return mImEventListenerList.remove(listener)
    }


    /**
     * The first five methods take the same arguments as okhttp's WebSocketListener callbacks; the
     * rest report login, token, send and parse outcomes.
     */
    interface ImEventListener {
        fun onOpen(response: Response);

        fun onMessage(text: String)

        fun onClosing(code: Int, reason: String)

        fun onClosed(code: Int, reason: String)

        fun onFailure(t: Throwable, response: Response?)

        fun onOtherDeviceLogin(code: Int, reason: String)

        fun onSendToken(token: String)

        fun onLoginSuccess()

        fun onLoginFailure(reason: String)

        fun onMessageSendFailure(code: Int, reason: String)

        fun onGetTokenFailure(reason: String, name: String, password: String)

        fun onTokenInvalid(code: Int, reason: String)

        fun onReceiveMessageParseFailure(reason: String, text: String)
    }

    /**
     * im消息监听
     */
    internal var mMessageListenerList: MutableList<ImMessageListener> = CopyOnWriteArrayList()

    /**
     * 添加IM消息监听
     */
    fun addMessageListener(listener: ImMessageListener): Boolean {
        // Duplicates are kept: the recall loops call onMessageReCall once per entry, so a listener
        // added twice hears each recall twice.
        return mMessageListenerList.add(listener)
    }

    /**
     * 删除IM消息监听
     */
    fun removeMessageListener(listener: ImMessageListener): Boolean {
        return mMessageListenerList.remove(listener)
    }

    /**
     * In this object only onMessageReCall is invoked, after a recall is acknowledged and stored.
     */
    interface ImMessageListener {
        fun onMessageReceived(message: QfMessage)

        fun onCmdMessageReceived(message: QfMessage)

        fun onMessageRead(message: QfMessage)

        fun onMessageReCall(message: QfMessage)
    }

    /**
     * im消息发送监听
     */
    interface ImSendMessageStatusListener {

        fun sendSuccess(message: QfMessage)

        fun sendFailure(message: QfMessage, code: Int, reason: String)
    }

}
