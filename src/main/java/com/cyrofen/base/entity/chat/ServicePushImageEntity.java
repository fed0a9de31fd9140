/*
 * Holds an image push: an icon string and its integer width and height, each with a getter and
 * setter.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushImageEntity {
    /**
     * No relation between height and width is enforced, and unset sizes read 0.
     */
    private int height;
    private String icon;
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
