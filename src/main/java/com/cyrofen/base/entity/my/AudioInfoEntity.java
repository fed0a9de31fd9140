/*
 * Holds audio attachment details: a url, a txt string, an int attach_time and two int status
 * fields. The class is Serializable.
 */
package com.cyrofen.base.entity.my;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the default one is computed from the class shape. Adding or
 * renaming a field stops older serialized copies from being read back.
 */
public class AudioInfoEntity implements Serializable {
    private int attach_time;
    private int status;
    private String txt;
    private String url;
    private int is_delete;

    public int getAttach_time() {
        return attach_time;
    }

    public void setAttach_time(int attach_time) {
        this.attach_time = attach_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }
}
