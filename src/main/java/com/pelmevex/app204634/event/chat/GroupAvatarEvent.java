/*
 * Immutable result set once by the constructor: a success flag, a message text and a group id,
 * which the getters only read.
 */
package com.pelmevex.app204634.event.chat;

/**
 * Result of changing a group's avatar or creating a group (gid 0).
 */
public class GroupAvatarEvent {
    private boolean success;
    private String text;
    private int gid;

    public GroupAvatarEvent(boolean success, String text, int gid) {
        this.success = success;
        this.text = text;
        this.gid = gid;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getText() {
        return text;
    }

    public int getGid() {
        return gid;
    }
}
