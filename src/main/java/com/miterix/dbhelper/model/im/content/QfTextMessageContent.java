/*
 * Wraps a text message's raw content string unchanged; there is no setter and no JSON parsing.
 */
package com.miterix.dbhelper.model.im.content;

public class QfTextMessageContent {
    private String messageText;

    public QfTextMessageContent(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageText() {
        return messageText;
    }
}
