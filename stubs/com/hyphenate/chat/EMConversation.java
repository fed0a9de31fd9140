// Stand-in for the Hyphenate (Easemob) IM SDK's com.hyphenate.chat.EMConversation (closed SDK, not
// served here): a conversation; as no one is signed in, it holds no messages.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    private final EMConversationType type;

    EMConversation(EMConversationType type) {
        this.type = type;
    }

    public EMMessage getLastMessage() {
        return null;
    }

    public List<EMMessage> getAllMessages() {
        return new ArrayList<>();
    }

    public void markAllMessagesAsRead() {
    }

    public boolean isGroup() {
        return type == EMConversationType.GroupChat;
    }

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }
}
