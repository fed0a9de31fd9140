/*
 * Three constructors fill different subsets of the fields: none of them, eid with emMessageId, or
 * eid with isLocalMessage.
 */
package com.pelmevex.app204634.event.chat;

/**
 * Asks the chat screens to reload; eid and emMessageId name the conversation and message that
 * changed when known.
 */
public class RefreshChatEvent {
    private String eid;
    private String emMessageId;
    private boolean isLocalMessage;

    public RefreshChatEvent() {
    }

    public RefreshChatEvent(String eid, String emMessageId) {
        this.eid = eid;
        this.emMessageId = emMessageId;
    }

    /**
     * Leaves emMessageId null; the no-argument form leaves eid null and isLocalMessage false.
     */
    public RefreshChatEvent(String eid, boolean isLocalMessage) {
        this.eid = eid;
        this.isLocalMessage = isLocalMessage;
    }
}
