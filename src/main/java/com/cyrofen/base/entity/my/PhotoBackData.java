/*
 * Holds one returned photo record: url, big_url, video_url and key strings, plus integer width and
 * height.
 */
package com.cyrofen.base.entity.my;

public class PhotoBackData {
    private String big_url;
    private int height;
    private String key;
    private String url;
    /**
     * These fields match PhotoInfoEntity's big_url, height, key, url, video_url and width in name
     * and type, so values can be copied across one field at a time.
     */
    private String video_url;
    private int width;

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
