/*
 * Carries the fields of a Wx share request (mode, user name, path, title, text and image URL) as a
 * serializable value object. Its toString prints every field, which helps when logging what was
 * passed along.
 */
package com.pelmevex.app204634.entity;

import java.io.Serializable;

/**
 * Serializable so an instance can be placed in an Intent or Bundle extra and rebuilt on the other
 * side.
 */
public class WxParams implements Serializable{

    private int share_model;
    private String wxUserName;
    private String wxPath;
    private String title;
    private String text;
    private String imageUrl;

    public int getShare_model() {
        return share_model;
    }

    public void setShare_model(int share_model) {
        this.share_model = share_model;
    }

    public String getWxUserName() {
        return wxUserName;
    }

    public void setWxUserName(String wxUserName) {
        this.wxUserName = wxUserName;
    }

    public String getWxPath() {
        return wxPath;
    }

    public void setWxPath(String wxPath) {
        this.wxPath = wxPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String toString() {
        // Lists share_model last even though it is declared first; null string fields print as the
        // text null inside the quotes.
        return "WxParams{" +
                "wxUserName='" + wxUserName + '\'' +
                ", wxPath='" + wxPath + '\'' +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", share_model=" + share_model +
                '}';
    }
}
