/*
 * Holds a single int enable setting, which is 0 when not set.
 */
package com.pelmevex.app204634.entity;

public class MeetReminderEntity {
    private int enable;

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
