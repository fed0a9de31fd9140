/*
 * Serializable group held by Other_setting.getGlobal_icon that bundles a Loading_logo and a Chat;
 * both stay null until set, and the setters return this for chaining.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.io.Serializable;

public class Global_icon implements Serializable {
    private Loading_logo loading_logo;
    private Chat chat;

    public Loading_logo getLoading_logo() {
        return loading_logo;
    }

    public Global_icon setLoading_logo(Loading_logo loading_logo) {
        this.loading_logo = loading_logo;
        return this;
    }

    public Chat getChat() {
        return chat;
    }

    public Global_icon setChat(Chat chat) {
        this.chat = chat;
        return this;
    }
}
