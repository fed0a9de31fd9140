/*
 * Holds one keyword-reply record as mutable fields with paired accessors. Its fields overlap in
 * name and type with those of ServicePushTemplateEntity (title, content, date, url, setting),
 * ServicePushImageEntity (icon, width, height) and ServicePushMixedEntity (direct, icon, title).
 * It also has its own color field. One instance can therefore carry any of those shapes.
 */
package com.cyrofen.base.entity.chat;

import java.util.List;

public class KeyWordReplyEntity {
    private String color;
    private String title;
    private String content;
    private String date;
    private String url;
    /**
     * Holds title/value pairs and is null until set. The getter returns this same list, so edits
     * made through it change this entity.
     */
    private List<TemplateSettingEntity> setting;
    private String icon;
    /**
     * width and height are plain ints with no check, and both read 0 when never set.
     */
    private int width;
    private int height;
    private String direct;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<TemplateSettingEntity> getSetting() {
        return setting;
    }

    public void setSetting(List<TemplateSettingEntity> setting) {
        this.setting = setting;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }
}
