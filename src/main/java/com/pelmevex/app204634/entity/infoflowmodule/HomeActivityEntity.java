/*
 * Holds one home-feed activity record as a plain mutable bean. It has ten fields, each with a
 * getter and a setter that store or return the value unchanged, with no validation, no derived
 * state and no required call order. String fields stay null and int fields stay 0 until a setter
 * runs.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

public class HomeActivityEntity {
    private String category_color;
    private String category_name;
    private String cover;
    private String direct;
    private int id;
    /**
     * Kept as an int rather than a boolean, so any value passes through unchanged; callers decide
     * which numbers they treat as set.
     */
    private int is_ad;
    private int like_num;
    private String name;
    private int status;
    /**
     * A preformatted string that nothing here parses or checks.
     */
    private String time_str;

    public String getCategory_color() {
        return category_color;
    }

    public void setCategory_color(String category_color) {
        this.category_color = category_color;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public void setIs_ad(int is_ad) {
        this.is_ad = is_ad;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime_str() {
        return time_str;
    }

    public void setTime_str(String time_str) {
        this.time_str = time_str;
    }
}
