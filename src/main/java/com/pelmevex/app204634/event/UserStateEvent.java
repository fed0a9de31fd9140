/*
 * Read-only user state snapshot with five values: an avatarId string, a vipFlag int, a linkUrl, a
 * noLoginText string and a num string, each exposed by a getter.
 */
package com.pelmevex.app204634.event;

public class UserStateEvent {
    private String avatarId;
    private int vipFlag;
    private String linkUrl;
    private String noLoginText;
    private String num;

    public String getAvatarId() {
        return avatarId;
    }

    public int getVipFlag() {
        return vipFlag;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getNoLoginText() {
        return noLoginText;
    }

    public String getNum() {
        return num;
    }
}
