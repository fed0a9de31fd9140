/*
 * Caches the current account's conversations in memory and writes messages and conversations
 * through ImDbManager. Every entry point calls db() first. db() notices an account change, clears
 * the cache and reloads all stored conversations with their latest messages, so switching accounts
 * needs no explicit call. In each conversation's messageList, older pages sit at the front and
 * newly saved messages at the end. The synchronized methods share the object's lock, and nested
 * calls such as saveMessage into getOrCreateConversation re-enter it.
 */
package com.quadalio.qfim.core

import chat.db.ChatStateCleaner
import chat.store.ImDbManager
import com.greendao.QfMessageDao
import com.miterix.dbhelper.model.im.QfConversation
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.utils.UserDataUtils
import com.quadalio.qfim.config.ImConfig

/**
 * 当前账号的会话和消息：会话缓存在内存，消息和会话都存进该账号的 im 数据库
 */
object MessageStore {

    /**
     * Holds the account whose database the cache reflects; null forces a reload on the next db()
     * call.
     */
    private var mAccount: String? = null

    private val mConversationMap = LinkedHashMap<String, QfConversation>()

    private var mSynced = false

    fun setSynced(synced: Boolean) {
        mSynced = synced
    }

    fun isSynced() = mSynced

    /**
     * 切换账号时换库并清掉缓存的会话
     */
    @Synchronized
    private fun db(): ImDbManager {
        val account = UserDataUtils.getInstance().easeAccount
        // This is also true after clear() sets mAccount to null, so even the same account is
        // reloaded.
        if (account != mAccount) {
            mAccount = account
            mConversationMap.clear()
            ImDbManager.setImIdIfNotEmpty(account ?: "")
            for (conversation in ImDbManager.allConversations) {
                conversation.messageList = ArrayList(ImDbManager.getLatestMessages(conversation.id))
                mConversationMap[conversation.id] = conversation
            }
        }
        return ImDbManager
    }

    @Synchronized
    fun getOrCreateConversation(conversationId: String, type: Int): QfConversation {
        db()
        var conversation = mConversationMap[conversationId]
        if (conversation == null) {
            conversation = QfConversation()
            conversation.id = conversationId
            conversation.type = type
            // A conversation not yet cached starts with the newest page: Long.MAX_VALUE as the
            // cut-off takes up to PAGE_SIZE of the latest messages. type is used only here, on
            // creation.
            conversation.messageList = ArrayList(ImDbManager.getMessagesBefore(conversationId, Long.MAX_VALUE, ImConfig.PAGE_SIZE))
            mConversationMap[conversationId] = conversation
        }
        return conversation
    }

    /**
     * 按最后一条消息的时间倒序，没有消息的会话不返回
     */
    @Synchronized
    fun getConversations(): List<QfConversation> {
        db()
        // Sorting treats the last list entry as the newest message, which relies on new messages
        // being appended at the end.
        return mConversationMap.values
            .filter { it.messageList.isNotEmpty() }
            .sortedByDescending { it.messageList.last().send_time }
    }

    @Synchronized
    fun getUnreadCount(): Long {
        db()
        var count = 0L
        for (conversation in mConversationMap.values) {
            count += conversation.unReadMessageCount
        }
        return count
    }

    fun getMessageCount(conversationId: String): Int {
        return db().getMessageCount(conversationId)
    }

    fun hasMessage(id: String): Boolean {
        return db().hasMessage(id)
    }

    fun getMessage(id: String): QfMessage? {
        return if (db().hasMessage(id)) ImDbManager.getMessageById(id) else null
    }

    /**
     * 加载该消息之前的一页历史消息，放到会话消息列表的前面
     */
    @Synchronized
    fun loadMoreMessages(conversation: QfConversation): List<QfMessage> {
        db()
        // The earliest cached send_time is the cut-off. For example, a list starting at 5000
        // fetches up to PAGE_SIZE messages before 5000, and an empty list starts from the newest.
        val firstTime = if (conversation.messageList.isEmpty()) Long.MAX_VALUE else conversation.messageList[0].send_time
        val list = ImDbManager.getMessagesBefore(conversation.id, firstTime, ImConfig.PAGE_SIZE)
        conversation.messageList.addAll(0, list)
        // Only the new page is returned; an empty page leaves the list unchanged.
        return list
    }

    /**
     * 保存一条消息并放进它的会话
     */
    @Synchronized
    fun saveMessage(message: QfMessage) {
        db().saveMessage(message)
        val conversation = getOrCreateConversation(message.conversation, message.chat_type)
        // If an equal message is already in the list, the list stays as it is. Otherwise any entry
        // with the same id is dropped and this one is appended, so a resaved copy replaces the old
        // one and moves to the end.
        if (!conversation.messageList.contains(message)) {
            conversation.messageList.removeAll { it.id == message.id }
            conversation.messageList.add(message)
        }
        ImDbManager.saveConversation(conversation)
    }

    /**
     * 收到的未读消息计入会话未读数
     */
    @Synchronized
    fun receiveMessage(message: QfMessage) {
        saveMessage(message)
        // Unread is counted only for incoming messages (direct 0) with status 1, after the message
        // is saved. The conversation here is the cached one that saveMessage just used.
        if (message.direct == 0 && message.status == 1) {
            val conversation = getOrCreateConversation(message.conversation, message.chat_type)
            conversation.unReadMessageCount = conversation.unReadMessageCount + 1
            ImDbManager.saveConversation(conversation)
        }
    }

    fun updateMessage(message: QfMessage) {
        // Writes to the database only; the cached conversation lists are not updated here.
        db().updateMessages(listOf(message))
    }

    /**
     * 同步的历史消息
     */
    @Synchronized
    fun insertMessages(messages: List<QfMessage>) {
        for (message in messages) {
            // Synced history goes through saveMessage, so it never raises unread counts.
            saveMessage(message)
        }
    }

    @Synchronized
    fun deleteConversation(conversation: QfConversation) {
        db().deleteConversation(conversation)
        mConversationMap.remove(conversation.id)
    }

    /**
     * 发送中的消息置为发送失败
     */
    @Synchronized
    fun failSendingMessages() {
        // Status 1 is sending and 3 is failed. Rows are changed in the database first, then the
        // same change is made to cached messages so the lists agree.
        val sending = ChatStateCleaner.getQfMessageHelper(db().imId).queryBuilder()
            .where(QfMessageDao.Properties.Send_status.eq(1))
            .list()
        for (message in sending) {
            message.send_status = 3
        }
        ImDbManager.updateMessages(sending)
        for (conversation in mConversationMap.values) {
            for (message in conversation.messageList) {
                if (message.send_status == 1) {
                    message.send_status = 3
                }
            }
        }
    }

    /**
     * 数据库清空后丢掉缓存的会话
     */
    @Synchronized
    fun clear() {
        // Resetting mAccount makes the next db() call rebuild the cache from the database.
        mConversationMap.clear()
        mAccount = null
    }

    fun clearAll() {
        clear()
    }
}
