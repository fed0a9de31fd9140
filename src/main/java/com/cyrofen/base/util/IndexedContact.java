/*
 * Mutable holder for one mentioned user, filled by NumberUtils.parseAtContent, which always sets
 * the prefix to "@". Fields stay null or 0 until their setters are called.
 */
package com.cyrofen.base.util;

/**
 * 被@的用户：前缀（"@"）、昵称和用户id
 */
public class IndexedContact {
    private String prefix;
    private String nickname;
    private int userId;

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
