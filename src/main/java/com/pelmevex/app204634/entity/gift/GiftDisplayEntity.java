/*
 * Holds what is needed to show one gift entry: a user's avatar and name, the gift's name and
 * cover, and a count.
 */
package com.pelmevex.app204634.entity.gift;

public class GiftDisplayEntity {
    private String avatar;
    /**
     * Reads 0 until set; no bound is checked, so a negative count is stored as given.
     */
    private int giftCount;
    private String giftCover;
    private String giftName;
    private String userName;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setGiftCount(int giftCount) {
        this.giftCount = giftCount;
    }

    public String getGiftCover() {
        return giftCover;
    }

    public void setGiftCover(String giftCover) {
        this.giftCover = giftCover;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
