/*
 * Serializable holder of one int, nav_style, read from Other_setting.getH5; it is 0 until set.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class H5 implements Serializable {
    private int nav_style;

    public int getNav_style() {
        return nav_style;
    }

    public H5 setNav_style(int nav_style) {
        this.nav_style = nav_style;
        return this;
    }
}
