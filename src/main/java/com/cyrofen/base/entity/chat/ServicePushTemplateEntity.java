/*
 * Holds a template push: title, content, date and url as strings, plus a list of
 * TemplateSettingEntity title/value rows.
 */
package com.cyrofen.base.entity.chat;

import java.util.List;

public class ServicePushTemplateEntity {
    private String content;
    private String date;
    /**
     * The getter returns this list itself, not a copy. It stays null until setSetting runs, so
     * callers that iterate it must handle null.
     */
    private List<TemplateSettingEntity> setting;
    private String title;
    private String url;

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

    public List<TemplateSettingEntity> getSetting() {
        return setting;
    }

    public void setSetting(List<TemplateSettingEntity> setting) {
        this.setting = setting;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
