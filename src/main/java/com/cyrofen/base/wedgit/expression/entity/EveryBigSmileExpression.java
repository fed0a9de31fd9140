/*
 * A serializable holder with getters and setters only, without checks; the url is null and the
 * width and height are 0 until set.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.io.Serializable;

/**
 * A big expression (a sticker picture): its picture url and size.
 */
public class EveryBigSmileExpression implements Serializable {

    private String url;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
