package com.cyrofen.base.util;

/**
 * A user mentioned ("@nickname") in a reply text, kept with the uid the server is sent.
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

    /** The contact picker hands the selected user's name under this name. */
    public void setName(String name) {
        this.nickname = name;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
