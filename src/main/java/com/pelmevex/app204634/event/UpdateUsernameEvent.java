/*
 * Holds a new user name and a rename card string, both set by the constructor and changeable
 * later.
 */
package com.pelmevex.app204634.event;

public class UpdateUsernameEvent {
    private String newUserName;
    private String renameCard;

    /**
     * Both arguments are strings, so swapping their order compiles but swaps the two values.
     */
    public UpdateUsernameEvent(String newUserName, String renameCard) {
        this.newUserName = newUserName;
        this.renameCard = renameCard;
    }

    public String getNewUserName() {
        return newUserName;
    }

    public void setNewUserName(String newUserName) {
        this.newUserName = newUserName;
    }

    public String getRenameCard() {
        return renameCard;
    }

    public void setRenameCard(String renameCard) {
        this.renameCard = renameCard;
    }
}
