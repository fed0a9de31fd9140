/*
 * Reads the unread message total from MessageStore.INSTANCE and narrows it to an int with a cast.
 */
package com.pelmevex.app204634.easemob.model;

import com.quadalio.qfim.core.MessageStore;

/**
 * 聊天未读消息提醒
 */
public class EaseNotifier {

    /**
     * 所有会话的未读消息数
     */
    public static int getUnreadMsgCountTotal() {
        return (int) MessageStore.INSTANCE.getUnreadCount();
    }
}
