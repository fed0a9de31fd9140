/*
 * Mutable holder filled through setters. sideId and replyId default to 0, and the username and
 * type default to null, until they are set.
 */
package com.pelmevex.app204634.event.pai;

/**
 * Asks the reply box of the post sideId to open as a reply to replyId by replyUsername.
 */
public class ReplyInfoEvent {
    private int sideId;
    private int replyId;
    private String replyUsername;
    /**
     * Free-form string; nothing here limits or checks the values it may take.
     */
    private String type;

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public int getReplyId() {
        return replyId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public String getReplyUsername() {
        return replyUsername;
    }

    public void setReplyUsername(String replyUsername) {
        this.replyUsername = replyUsername;
    }

    /**
     * Returns the type string as set, or null if setType was never called.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
