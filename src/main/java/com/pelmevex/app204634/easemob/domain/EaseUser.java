/*
 * Holds three string properties through plain getters and setters; nothing is validated, and each
 * stays null until set.
 */
package com.pelmevex.app204634.easemob.domain;

/**
 * 联系人：昵称、用户名和用于分组的首字母
 */
public class EaseUser {
    private String username;
    private String nickname;
    /**
     * Stored as given; nothing here derives it from the nickname or username.
     */
    private String initialLetter;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getInitialLetter() {
        return initialLetter;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }
}
