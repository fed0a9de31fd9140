/*
 * The viewer's own place in a rank list, used as DatingRankEntity's user_send: avatar, rank and
 * username, all kept as Strings.
 */
package com.pelmevex.app204634.entity;

public class UserSend {
    private String avatar;
    private String rank;
    private String username;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
