/*
 * Holds one photo or video item. It has the same url, big_url, video_url, key, width and height
 * fields as PhotoBackData, plus an id, a second path string, a localVideo flag, and int sort,
 * status, type and maskStatus values.
 */
package com.cyrofen.base.entity.my;

public class PhotoInfoEntity {
    private String big_url;
    private int height;
    private int id;
    private String key;
    /**
     * A separate string from url, so setting one never fills the other.
     */
    private String loaclUrl;
    /**
     * Read through isLocalVideo. It is false by default, so an item counts as non-local until it
     * is set.
     */
    private boolean localVideo;
    private int maskStatus;
    /**
     * A plain int with no uniqueness check, so two items may hold the same value and any ordering
     * by it needs a tie-breaker.
     */
    private int sort;
    private int status;
    /**
     * type, status and maskStatus are independent ints that default to 0. The code gives no
     * meaning to particular values.
     */
    private int type;
    private String url;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLoaclUrl() {
        return loaclUrl;
    }

    public void setLoaclUrl(String loaclUrl) {
        this.loaclUrl = loaclUrl;
    }

    public boolean isLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(boolean localVideo) {
        this.localVideo = localVideo;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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
