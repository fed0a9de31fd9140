/*
 * Pairs a changeFlag string with a typeId int. Both stay at their defaults, null and 0, until set.
 */
package com.pelmevex.app204634.event.forum;

public class ThemeChangeEvent {
    private String changeFlag;
    private int typeId;

    public String getChangeFlag() {
        return changeFlag;
    }

    public void setChangeFlag(String changeFlag) {
        this.changeFlag = changeFlag;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }
}
