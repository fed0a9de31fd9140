/*
 * Holds one title/value string pair, used as the element type of the setting lists in the chat
 * entities.
 */
package com.cyrofen.base.entity.chat;

public class TemplateSettingEntity {
    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
