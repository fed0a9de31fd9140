/*
 * Serializable description of one entrance, used both as Left.getLeft_entrance and as the items of
 * Right.getFlat_entrances; all three fields are strings stored as given.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Entrance implements Serializable {
    private String icon;
    private String direct;
    /**
     * tintColor is camel-case, unlike the other keys in this package; its getter and setter follow
     * that spelling.
     */
    private String tintColor;

    public String getIcon() {
        return icon;
    }

    public Entrance setIcon(String icon) {
        this.icon = icon;
        return this;
    }

    public String getDirect() {
        return direct;
    }

    public Entrance setDirect(String direct) {
        this.direct = direct;
        return this;
    }

    public String getTintColor() {
        return tintColor;
    }

    public Entrance setTintColor(String tintColor) {
        this.tintColor = tintColor;
        return this;
    }
}
