package com.pelmevex.app204634.event;

/**
 * getUserName() is the new nickname too.
 */
public class NicknameChangedEvent {
    private String nickname;
    private String renameCard;

    public NicknameChangedEvent(String nickname, String renameCard) {
        this.nickname = nickname;
        this.renameCard = renameCard;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRenameCard() {
        return renameCard;
    }

    public String getUserName() {
        return nickname;
    }
}
