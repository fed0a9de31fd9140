/*
 * Holds a text push as one content string, which is null until set.
 */
package com.cyrofen.base.entity.chat;

public class ServicePushTextEntity {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
