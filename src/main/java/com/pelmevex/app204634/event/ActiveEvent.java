/*
 * Has only getters and no constructor or setters, so in plain Java success reads false and uid and
 * status read 0.
 */
package com.pelmevex.app204634.event;

public class ActiveEvent {
    private boolean success;
    private int uid;
    private int status;

    public boolean isSuccess() {
        return success;
    }

    public int getUid() {
        return uid;
    }

    public int getStatus() {
        return status;
    }
}
