/*
 * Represents one entry in a list of recent chats, holding id, name, avatar, a selection flag, an
 * index letter and a chat type. The String getters turn null into an empty string. The int fields
 * default to 0, which the selection flag comment treats as not selected. The class is Serializable
 * so entries can be passed between components.
 */
package com.pelmevex.app204634.entity.chat;

import java.io.Serializable;

public class ChatRecentlyEntity implements Serializable {
    private String uid;
    private String userName;
    private String userAvatar;
    private int isChoose;//0为未选择，1为选择
    private String letter;
    private int chatType;//对应的MessageType


    /**
     * The third parameter, labels, is stored as the avatar; chatType stays 0 and letter stays
     * null, which getLetter reports as "".
     */
    public ChatRecentlyEntity(String uid, String userName, String labels) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = labels;
    }

    /**
     * Same as the three-argument constructor but also sets chatType.
     */
    public ChatRecentlyEntity(String uid, String userName, String labels, int chatType) {
        this.uid = uid;
        this.userName = userName;
        this.userAvatar = labels;
        this.chatType = chatType;
    }

    public String getUid() {
        if (uid != null)
            return uid;
        return "";
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserAvatar() {
        if (userAvatar != null)
            return userAvatar;
        return "";
    }

    /**
     * Its parameter is named labels but sets the avatar field.
     */
    public void setUserAvatar(String labels) {
        this.userAvatar = labels;
    }

    public String getUserName() {
        if (userName != null)
            return userName;
        return "";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getLetter() {
        if (letter != null)
            return letter;
        return "";
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    /**
     * Holds 0 or 1 by the field's convention, but the setter accepts any int.
     */
    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }
}
