/*
 * Serializable login settings held by Base_setting.getLogin.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Login implements Serializable {
    private String style;
    /**
     * ConfigHelper.isLoginStatusWhite returns true only when this is exactly "white"; any other
     * spelling, letter case or null gives false.
     */
    private String statusbar_icon_color;

    public String getStyle() {
        return style;
    }

    public Login setStyle(String style) {
        this.style = style;
        return this;
    }

    public String getStatusbar_icon_color() {
        return statusbar_icon_color;
    }

    public Login setStatusbar_icon_color(String statusbar_icon_color) {
        this.statusbar_icon_color = statusbar_icon_color;
        return this;
    }
}
