/*
 * Describes one media file by key, url, thumbnailUrl, width, height, size and type. Three
 * constructors fill different subsets, and the setters cover the rest.
 */
package com.cyrofen.base.entity;

public class QiNiuMediaInfoEntity {
    private int height;
    private String key;
    /**
     * size is a long, so sizes beyond the int range fit, unlike width and height.
     */
    private long size;
    private String thumbnailUrl;
    private int type;
    private String url;
    private int width;

    /**
     * Leaves strings null and numbers 0, for filling through setters.
     */
    public QiNiuMediaInfoEntity() {
    }

    /**
     * Leaves type and size at 0; use the six-argument form to set type.
     */
    public QiNiuMediaInfoEntity(String key, int width, int height, String url, String thumbnailUrl) {
        this.key = key;
        this.width = width;
        this.height = height;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Sets type as well, but size stays 0 until setSize is called, since no constructor takes it.
     */
    public QiNiuMediaInfoEntity(String key, int width, int height, String url, String thumbnailUrl, int type) {
        this.key = key;
        this.width = width;
        this.height = height;
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.type = type;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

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
