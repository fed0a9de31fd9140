/*
 * Holds a cover string and an int num, both plain mutable fields with a getter and setter each.
 */
package com.cyrofen.base.entity.gift;

public class GiftDataEntity {
    private String cover;
    private int num;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
