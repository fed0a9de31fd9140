/*
 * Serializable wrapper of a single int, say_hi, held by Global_icon; it reads 0 until set.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Chat implements Serializable {
    private int say_hi;

    public int getSay_hi() {
        return say_hi;
    }

    public Chat setSay_hi(int say_hi) {
        this.say_hi = say_hi;
        return this;
    }
}
