/*
 * Stores an image url with its height h and width w as strings; an aspect ratio needs both parsed,
 * e.g. "800" over "600" gives about 1.33.
 */
package com.pelmevex.app204634.entity.my;

public class PaiImageEntity {
    private String h;
    private String url;
    private String w;

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getW() {
        return w;
    }

    public void setW(String w) {
        this.w = w;
    }
}
