/*
 * Like state for an item: num is a count kept as a String, and is_like is a plain int that is 0
 * when unset.
 */
package com.pelmevex.app204634.entity;

public class DeclarationLikeEntity {
    private String num;
    private int is_like;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }
}
