/*
 * Pairs a color string with a selected flag; the constructor takes the flag first, then the color.
 */
package com.pelmevex.app204634.newforum.entity;

public class ChooseColorEntity {
    public boolean isSelect;
    public String color;

    public ChooseColorEntity( boolean isSelect,String color) {
        this.isSelect = isSelect;
        this.color = color;
    }
}
