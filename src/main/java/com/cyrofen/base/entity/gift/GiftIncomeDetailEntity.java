/*
 * Holds a text label, a num value kept as a String, and an int is_open flag.
 */
package com.cyrofen.base.entity.gift;

public class GiftIncomeDetailEntity {
    /**
     * An int, not a boolean, and it reads 0 when never set.
     */
    private int is_open;
    private String num;
    private String text;

    public int getIs_open() {
        return is_open;
    }

    public void setIs_open(int is_open) {
        this.is_open = is_open;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
