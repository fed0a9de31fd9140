/*
 * Write-only event holding the uid set through its setter.
 */
package com.pelmevex.app204634.event;

public class UpdateAvatarEvent {
    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }
}
