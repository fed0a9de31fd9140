/*
 * Holds one attachment record: its id, several image URL variants, an optional video URL, a direct
 * string, a type code and a pixel size. All state sits in plain getter and setter pairs with no
 * checks or defaults beyond Java's. Because the class implements Serializable, the whole object
 * can go through Java serialization, so every field type added later must also be serializable.
 */
package com.pelmevex.app204634.entity;

import java.io.Serializable;

public class AttachesEntity implements Serializable {
    private int aid;
    /**
     * big_url, thumb_url, url, url_little and url_square are independent String fields, and
     * nothing here derives one from another or falls back between them.
     */
    private String big_url;
    private String direct;
    /**
     * height and width are ints that stay 0 when never set, so a ratio computed from them needs a
     * zero guard.
     */
    private int height;
    private int side_id;
    private String thumb_url;
    /**
     * type is a bare int code, and this class defines no constants or meaning for its values.
     */
    private int type;
    private String url;
    private String url_little;
    private String url_square;
    private String video_url;
    private int width;

    public int getAid() {
        return aid;
    }

    public void setAid(int aid) {
        this.aid = aid;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSide_id() {
        return side_id;
    }

    public void setSide_id(int side_id) {
        this.side_id = side_id;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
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

    public String getUrl_little() {
        return url_little;
    }

    public void setUrl_little(String url_little) {
        this.url_little = url_little;
    }

    public String getUrl_square() {
        return url_square;
    }

    public void setUrl_square(String url_square) {
        this.url_square = url_square;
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
