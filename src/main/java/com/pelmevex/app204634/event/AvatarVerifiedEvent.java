/*
 * Exposes an int status and an avatar string through getters only.
 */
package com.pelmevex.app204634.event;

public class AvatarVerifiedEvent {
    private int status;
    private String avatar;

    public int getStatus() {
        return status;
    }

    public String getAvatar() {
        return avatar;
    }
}
