/*
 * Holds one rank entry set once by the constructor: rank, avatar and hot text, an isVip int and
 * hotKing text.
 */
package com.pelmevex.app204634.event;

public class HotRankEvent {
    private String rank;
    private String avatar;
    private String hot;
    private int isVip;
    private String hotKing;

    public HotRankEvent(String rank, String avatar, String hot, int isVip, String hotKing) {
        this.rank = rank;
        this.avatar = avatar;
        this.hot = hot;
        this.isVip = isVip;
        this.hotKing = hotKing;
    }
}
