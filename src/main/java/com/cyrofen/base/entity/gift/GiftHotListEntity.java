/*
 * Holds one row of a gift hot list: a user id, username, avatar, an int VIP flag, and rank and hot
 * values.
 */
package com.cyrofen.base.entity.gift;

public class GiftHotListEntity {
    private String avatar;
    /**
     * rank and hot are Strings while is_vip and user_id are ints. Ordering rows by rank or hot
     * needs parsing, because string comparison puts "10" before "9".
     */
    private String hot;
    private int is_vip;
    private String rank;
    private String username;
    private int user_id;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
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

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
