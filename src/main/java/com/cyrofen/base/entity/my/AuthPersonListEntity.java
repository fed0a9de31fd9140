/*
 * Holds one list row of four strings: name, text, color and direct, each with a getter and setter.
 */
package com.cyrofen.base.entity.my;

public class AuthPersonListEntity {
    /**
     * All four fields are Strings and null until set. No format is checked, so color holds
     * whatever text it is given.
     */
    private String color;
    private String direct;
    private String name;
    private String text;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
