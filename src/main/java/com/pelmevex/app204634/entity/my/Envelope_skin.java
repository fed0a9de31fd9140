/*
 * Holds the display data for one envelope: theme, cover, brand logo and description, packet name,
 * status and notice, plus the source and scheme it was opened from. Fields are stored and returned
 * as given. source and scheme start as empty strings, so they can be read or compared before any
 * setter runs, while every other String starts null and every int starts at 0.
 */
package com.pelmevex.app204634.entity.my;

import java.io.Serializable;

/**
 * 红包皮肤
 */
public class Envelope_skin implements Serializable {

    private int cover_theme;
    private int user_envelope_id;
    private int status;
    private int packetId;
    private String notice;
    private String cover;
    private String brand_logo;
    private String brand_desc;
    private String packetName;
    /**
     * Both source and scheme start empty, but neither setter checks its argument, so a call with
     * null still stores null.
     */
    private String source = "";//js调起红包来源
    private String scheme = "";// 普通调起红包scheme


    public int getPacketId() {
        return packetId;
    }

    public void setPacketId(int packetId) {
        this.packetId = packetId;
    }

    /**
     * The setters for brand_logo, brand_desc and packetName sit here and their getters further
     * down; each pair still reads and writes the same field.
     */
    public void setBrand_logo(String brand_logo) {
        this.brand_logo = brand_logo;
    }

    public void setBrand_desc(String brand_desc) {
        this.brand_desc = brand_desc;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public int getCover_theme() {
        return cover_theme;
    }

    public void setCover_theme(int cover_theme) {
        this.cover_theme = cover_theme;
    }

    public int getUser_envelope_id() {
        return user_envelope_id;
    }

    public void setUser_envelope_id(int user_envelope_id) {
        this.user_envelope_id = user_envelope_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getBrand_logo() {
        return brand_logo;
    }

    public String getBrand_desc() {
        return brand_desc;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }
}
