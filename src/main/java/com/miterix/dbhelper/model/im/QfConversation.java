/*
 * Groups the messages of one chat and keeps its unread count and at-mention flag.
 * markAllMessageRead ties it to the message and conversation stores that DbUtil returns for an
 * imId. It updates the stored messages first, then the in-memory list, then saves this object.
 */
package com.miterix.dbhelper.model.im;

import com.greendao.QfMessageDao;
import com.miterix.dbhelper.DbUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话，id 为单聊对方的 im 账号或群 id
 */
public class QfConversation {
    private String id;
    /**
     * 1:单聊 2:群聊
     */
    private int type;
    private int hasAt;
    private int unReadMessageCount;
    /**
     * Starts as an empty list, but setMessageList can make it null, which markAllMessageRead
     * checks for.
     */
    private List<QfMessage> messageList = new ArrayList<>();

    public QfConversation() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getHasAt() {
        return hasAt;
    }

    public void setHasAt(int hasAt) {
        this.hasAt = hasAt;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public List<QfMessage> getMessageList() {
        return messageList;
    }

    public void setMessageList(List<QfMessage> messageList) {
        this.messageList = messageList;
    }

    /**
     * 会话内未读(status 1)的消息全部置为已读(status 2)，未读数清零并保存
     */
    public void markAllMessageRead(String imId) {
        // Queries the store rather than messageList, so unread messages that were never loaded
        // into memory are marked too; imId chooses which DbUtil stores are used.
        List<QfMessage> unread = DbUtil.getQfMessageHelper(imId).queryBuilder()
                .where(QfMessageDao.Properties.Conversation.eq(id), QfMessageDao.Properties.Status.eq(1))
                .list();
        for (QfMessage message : unread) {
            message.setStatus(2);
        }
        DbUtil.getQfMessageHelper(imId).update(unread);
        // Also sets status in messageList, so the loaded entries match the store without reloading
        // them.
        if (messageList != null) {
            for (QfMessage message : messageList) {
                if (message.getStatus() == 1) {
                    message.setStatus(2);
                }
            }
        }
        // Zeroed however many messages were found, then this object is written back through the
        // conversation store.
        unReadMessageCount = 0;
        DbUtil.getQfConversationHelper(imId).update(this);
    }
}
