/*
 * Holds the permission and status flags for a chat, mostly int flags plus a few strings, with
 * public fields mirrored by getters and setters. Only getForbid_reason guards against null. Every
 * other getter returns the stored value as it is, so the string getters can return null.
 */
package com.pelmevex.app204634.entity.chat;

public class ChatPermissionEntity {


    /**
     * show_name :
     * gid : 4248
     * ignore_notice : 0
     * user_forbid :
     * is_close : 0
     * is_forbid : 0
     * user_num : 1
     * forbid_reason :
     * me_relative : 1
     * users_relative : 1
     * support_media : 1
     */

    public String show_name;
    public int gid;
    public int ignore_notice;
    public String user_forbid;
    public int is_close;
    public int is_forbid;
    public int user_num;
    public String forbid_reason;
    public int me_relative;
    public int users_relative;
    public int support_media;

    /**
     * Returns an empty string in place of null, for example when forbid_reason was never set, so
     * callers can show or compare it without a null check.
     */
    public String getForbid_reason() {
        return forbid_reason != null ? forbid_reason : "";
    }

    public int getGid() {
        return gid;
    }

    public int getIgnore_notice() {
        return ignore_notice;
    }

    public int getIs_close() {
        return is_close;
    }

    public int getIs_forbid() {
        return is_forbid;
    }

    public int getMe_relative() {
        return me_relative;
    }

    /**
     * Unlike getForbid_reason, this returns null rather than an empty string when show_name is
     * unset.
     */
    public String getShow_name() {
        return show_name;
    }

    public int getSupport_media() {
        return support_media;
    }

    /**
     * This also returns null when unset; only the forbid reason gets the empty-string fallback.
     */
    public String getUser_forbid() {
        return user_forbid;
    }

    public int getUser_num() {
        return user_num;
    }

    public int getUsers_relative() {
        return users_relative;
    }

    /**
     * Accepts null, and the getter turns null back into an empty string on read.
     */
    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setIgnore_notice(int ignore_notice) {
        this.ignore_notice = ignore_notice;
    }

    public void setIs_close(int is_close) {
        this.is_close = is_close;
    }

    public void setIs_forbid(int is_forbid) {
        this.is_forbid = is_forbid;
    }

    public void setMe_relative(int me_relative) {
        this.me_relative = me_relative;
    }

    public void setShow_name(String show_name) {
        this.show_name = show_name;
    }

    public void setSupport_media(int support_media) {
        this.support_media = support_media;
    }

    public void setUser_forbid(String user_forbid) {
        this.user_forbid = user_forbid;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    public void setUsers_relative(int users_relative) {
        this.users_relative = users_relative;
    }
}
