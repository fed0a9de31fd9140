/*
 * Wraps per-user greenDAO stores for conversations and messages behind one singleton. Every method
 * gets its helper from ChatStateCleaner by passing the current imId, so the id set through
 * setImIdIfNotEmpty decides which store each call reads or writes, and it should be set before
 * other calls. Paged reads go through getMessagesBefore, which takes the newest rows before a
 * send_time and returns them oldest-first, while the other reads return query results as they
 * come.
 */
package chat.store

import android.text.TextUtils
import chat.db.ChatStateCleaner
import com.greendao.QfMessageDao
import com.miterix.dbhelper.model.im.QfConversation
import com.miterix.dbhelper.model.im.QfMessage
import kotlin.comparisons.compareValues

object ImDbManager {
    /**
     * Starts empty, and while it is empty allConversations returns a new empty list instead of
     * querying.
     */
    var imId: String? = ""


    fun clearConversations() {
        ChatStateCleaner.getQfConversationHelper(imId).clear()
    }

    fun clearMessages() {
        ChatStateCleaner.getQfMessageHelper(imId).clear()
    }

    fun saveConversation(conversation: QfConversation) {
        ChatStateCleaner.getQfConversationHelper(imId).save(conversation)
        // The conversation row is written first, then its messageList as a separate saveAll write.
        ChatStateCleaner.getQfMessageHelper(imId).saveAll(conversation.messageList)
    }

    fun saveMessage(qfMessage: QfMessage) {
        ChatStateCleaner.getQfMessageHelper(imId).save(qfMessage)
    }

    fun touchConversationMessages(conversationId: String) {
        // Loads every message of the conversation and writes the same rows back unchanged through
        // saveAll.
        val messages = ChatStateCleaner.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(conversationId))
            .list()
        ChatStateCleaner.getQfMessageHelper(imId).saveAll(messages)
    }

    val allConversations: List<QfConversation>
        get() = if (TextUtils.isEmpty(imId)) {
            ArrayList()
        } else ChatStateCleaner.getQfConversationHelper(imId).queryAll()

    fun getMessageCount(cid: String): Int {
        // Counts by loading all matching rows into memory and taking the list size.
        val list = ChatStateCleaner.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(cid))
            .list()
        return list.size
    }

    fun getLatestMessages(cid: String): List<QfMessage> {
        // Delegates with a fixed cutoff and a page size of 20, so the result is up to 20 messages
        // sent before that cutoff, oldest first.
        return getMessagesBefore(cid, 7964896941000L, 20)
    }

    fun getMessagesByType(cid: String, type: Int, size: Int): List<QfMessage> {
        // Returns up to size messages of one type, newest first, and unlike getMessagesBefore the
        // order is not reversed.
        return ChatStateCleaner.getQfMessageHelper(imId)
            .queryBuilder()
            .where(QfMessageDao.Properties.Conversation.eq(cid))
            .where(QfMessageDao.Properties.Type.eq(type))
            .orderDesc(QfMessageDao.Properties.Send_time)
            .limit(size)
            .list()
    }

    fun getMessagesBefore(cid: String, sendTime: Long, size: Int): List<QfMessage> {
        // When the session's database is closed, an empty list is returned and no query runs.
        val list: MutableList<QfMessage> = if (ChatStateCleaner.getDaoSession(imId).database.isOpen) {
            // Descending order plus limit picks the newest size rows before sendTime; for example,
            // with 50 earlier messages and size 20, the 20 latest of those 50 are taken.
            ChatStateCleaner.getQfMessageHelper(imId).queryBuilder()
                .where(QfMessageDao.Properties.Conversation.eq(cid))
                .where(QfMessageDao.Properties.Send_time.lt(sendTime))
                .orderDesc(QfMessageDao.Properties.Send_time)
                .limit(size).list()
        } else {
            ArrayList()
        }
        //按 send_time 升序
        if (list.size > 1) {
            // Re-sorts ascending by send_time so callers get the page oldest-first; for example,
            // rows fetched as times 30, 20, 10 come back as 10, 20, 30, and lists of 0 or 1 skip
            // the sort.
            list.sortWith(
                (Comparator { o1: QfMessage, o2: QfMessage -> compareValues(o1.send_time, o2.send_time) }))
        }
        return list
    }


    /**
     * unique() yields at most one row, or null when the id is absent.
     */
    fun getMessageById(messageId: String): QfMessage? {
        return ChatStateCleaner.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(messageId))
            .unique()
    }

    fun hasMessage(id: String): Boolean {
        val list = ChatStateCleaner.getQfMessageHelper(imId).queryBuilder()
            .where(QfMessageDao.Properties.Id.eq(id))
            .list()
        // True when at least one row carries the id, and duplicate rows still count as present.
        return list.size > 0
    }

    fun containsServiceMessage(messagelist: List<QfMessage>, serviceMessageId: Long): Boolean {
        // Any exception from reading the extension value is printed and treated as not found, and
        // an empty list returns false.
        try {
            for (message in messagelist) {
                if (message.getLongExt("service_message_id") == serviceMessageId) {
                    return true
                }
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        return false
    }

    fun updateConversations(conversationList: List<QfConversation>) {
        ChatStateCleaner.getQfConversationHelper(imId).update(conversationList)
    }

    fun updateMessages(qfMessageList: List<QfMessage>) {
        ChatStateCleaner.getQfMessageHelper(imId).update(qfMessageList)
    }
    fun setImIdIfNotEmpty(id: String) {
        if (!TextUtils.isEmpty(id)) {
            // Empty ids are ignored, so an imId that was already set is kept.
            this.imId = id
        }
    }

    fun deleteConversation(conversation: QfConversation) {
        ChatStateCleaner.getQfConversationHelper(imId).delete(conversation)
    }

    fun deleteMessage(qfMessage: QfMessage) {
        ChatStateCleaner.getQfMessageHelper(imId).delete(qfMessage)
    }
}
