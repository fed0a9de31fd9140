/*
 * One ranked entry: the rank position, avatar, receiver_name, a hot value and a direct string, all
 * kept as Strings. Because rank and hot are text, sorting or comparing them as numbers requires
 * parsing first, and this class does neither.
 */
package com.pelmevex.app204634.entity;

public class RankEntity {
    private String direct;
    private String rank;
    private String avatar;
    private String receiver_name;
    private String hot;

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }
}
