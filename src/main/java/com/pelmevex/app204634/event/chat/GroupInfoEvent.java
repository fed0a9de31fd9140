/*
 * Reports an outcome as a success flag plus a text and a gid, all set by the single constructor
 * and each replaceable by a setter.
 */
package com.pelmevex.app204634.event.chat;

public class GroupInfoEvent {
    private boolean success;
    private String text;
    private int gid;


    /**
     * Arguments run success, text, gid, the same order as the fields.
     */
    public GroupInfoEvent(boolean success, String text, int gid) {
        this.success = success;
        this.text = text;
        this.gid = gid;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getGid() {
        return gid;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }
}
