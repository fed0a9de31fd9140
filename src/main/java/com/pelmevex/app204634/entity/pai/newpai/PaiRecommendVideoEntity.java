/*
 * Holds an id and an image url for one recommended video item, both set and read through plain
 * accessors.
 */
package com.pelmevex.app204634.entity.pai.newpai;

public class PaiRecommendVideoEntity {
    private int id;
    private String imgUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
