/*
 * Serializable settings held by Module.getLeft: an int option, a colour string and one Entrance.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Left implements Serializable {
    /**
     * Reads 0 when unset and is stored without a range check; left_entrance may be null whatever
     * this value is.
     */
    private int left_option;
    private String back_color;
    private Entrance left_entrance;

    public int getLeft_option() {
        return left_option;
    }

    public Left setLeft_option(int left_option) {
        this.left_option = left_option;
        return this;
    }

    public String getBack_color() {
        return back_color;
    }

    public Left setBack_color(String back_color) {
        this.back_color = back_color;
        return this;
    }

    public Entrance getLeft_entrance() {
        return left_entrance;
    }

    public Left setLeft_entrance(Entrance left_entrance) {
        this.left_entrance = left_entrance;
        return this;
    }
}
