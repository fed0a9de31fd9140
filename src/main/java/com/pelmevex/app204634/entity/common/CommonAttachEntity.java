/*
 * Describes one attachment, mainly an image or video, with its addresses, size and dimensions as
 * mutable fields behind getters and setters. getUrl and getOrigin_url turn null into an empty
 * string, while every other getter returns its field as stored, so callers must null-check the
 * remaining strings. A preview selection flag sits beside the data but is marked to stay out of
 * fastjson output.
 */
package com.pelmevex.app204634.entity.common;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 该实体类为获取到的图片和，预览图片的公共对象之一
 */
public class CommonAttachEntity implements Serializable {
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /*
     * 文件类型 1：图片 
     */
    private int type;

    /*
     * 图片的地址
     */
    private String url;

    /*
     * 图片压缩后的小图地址
     */
    private String url_little;

    /*
     * 图片的显示宽
     */
    private int width;

    /*
     * 图片的显示高
     */
    private int height;

    /**
     * Like url, a null here reaches callers as an empty string through its getter.
     */
    private String origin_url;
    /**
     * Stored and returned as given; nothing in this class parses it.
     */
    private String response;
    private String down_url;
    private int aid;
    /**
     * 缩略图
     */
    private String thumb_url;

    /**
     * 视频播放地址
     */
    private String play_url;
    /**
     * 文件大小
     */
    private int length;

    /**
     * Local selection state. The annotation marks it for exclusion from fastjson output, but it
     * still takes part in Java serialization because it is not transient.
     */
    @JSONField(serialize = false)
    private boolean isChooseForPreview;

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getUrl_little() {
        return url_little;
    }

    public void setUrl_little(String url_little) {
        this.url_little = url_little;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public boolean isChooseForPreview() {
        return isChooseForPreview;
    }

    public void setChooseForPreview(boolean chooseForPreview) {
        isChooseForPreview = chooseForPreview;
    }

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns an empty string instead of null, so callers can call string methods on the result
     * directly.
     */
    public String getUrl() {
        return url==null?"":url;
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

    public String getOrigin_url() {
        return origin_url==null?"":origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    @Override
    public String toString() {
        return "CommonAttachEntity{" +
                "type=" + type +
                ", url='" + url + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", origin_url='" + origin_url + '\'' +
                ", play_url='" + play_url + '\'' +
                ", down_url='" + down_url + '\'' +
                ", aid=" + aid +
                ", isChooseForPreview=" + isChooseForPreview +
                ", isNeedOrigin=125";
    }

    /**
     * Stays null until setName is called; getName returns it unchanged.
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
