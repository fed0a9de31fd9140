/*
 * Fastjson target for type 4 video content, which QfMessage.getContentObject fills through setters
 * matched to field names. cover and url hold the remote values from the sample, while the local_
 * fields hold values absent from it.
 */
package com.miterix.dbhelper.model.im.content;

/**
 * {"cover":"coverUrl","width":100,"height":100,"size":1000,"length":10,"url":"videoUrl"}
 */
public class QfVideoMessageContent {
    private String cover;
    /**
     * Like local_path, this is not in the sample JSON, so it stays null unless the content string
     * includes it or a caller sets it.
     */
    private String local_cover;
    private int width;
    private int height;
    private long size;
    /**
     * Kept as the int given in the content JSON; this class applies no unit or conversion.
     */
    private int length;
    private String url;
    private String local_path;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getLocal_cover() {
        return local_cover;
    }

    public void setLocal_cover(String local_cover) {
        this.local_cover = local_cover;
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

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLocal_path() {
        return local_path;
    }

    public void setLocal_path(String local_path) {
        this.local_path = local_path;
    }
}
