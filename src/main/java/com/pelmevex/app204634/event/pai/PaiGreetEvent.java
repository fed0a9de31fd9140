/*
 * Holds a user id, a notify text id and a tag. All three are given to the only constructor and can
 * be changed later by setters.
 */
package com.pelmevex.app204634.event.pai;

public class PaiGreetEvent {
    private int uid;

    private int notifytext_id;

    private String tag;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getNotifytext_id() {
        return notifytext_id;
    }

    public void setNotifytext_id(int notifytext_id) {
        this.notifytext_id = notifytext_id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Arguments come in the order uid, notifytext_id, tag. With no no-argument constructor, every
     * instance is built with all three values.
     */
    public PaiGreetEvent(int uid, int notifytext_id, String tag) {
        this.tag = tag;
        this.uid = uid;
        this.notifytext_id = notifytext_id;
    }
}
