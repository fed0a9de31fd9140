/*
 * Holds one tag as an int id, a name, and two int values for background and text colour; the
 * setters store values without checks.
 */
package com.pelmevex.app204634.entity.my;

public class TagsData {
    private int id;
    private String name;
    /**
     * Both colour fields are plain ints that read 0 until set.
     */
    private int background;
    private int textColor;

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
