/*
 * Holds a video's url and int width; no height is stored, and width is 0 until set.
 */
package com.pelmevex.app204634.entity.pai;

public class VideoEntity {
    private String url;
    private int width;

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
}
