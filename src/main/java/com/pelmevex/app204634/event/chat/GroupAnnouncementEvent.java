/*
 * Pairs an announcement string with a gid, both set by the constructor and each replaceable
 * through a setter.
 */
package com.pelmevex.app204634.event.chat;

public class GroupAnnouncementEvent {
    private String announcement;//群通知
    private int gid;

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    /**
     * Takes gid before announcement, the reverse of the field declaration order.
     */
    public GroupAnnouncementEvent(int gid, String announcement) {
        this.announcement = announcement;
        this.gid = gid;
    }
}
