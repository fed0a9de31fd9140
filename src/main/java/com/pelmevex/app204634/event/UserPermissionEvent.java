/*
 * Read-only event with the same five fields as UserDynamicEvent: a refresh flag plus the ints
 * howLong, isFan, isFollow and who.
 */
package com.pelmevex.app204634.event;

public class UserPermissionEvent {
    private boolean refresh;
    private int howLong;
    private int isFan;
    private int isFollow;
    private int who;

    public boolean isRefresh() {
        return refresh;
    }

    public int getHowLong() {
        return howLong;
    }

    public int getIsFan() {
        return isFan;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getWho() {
        return who;
    }
}
