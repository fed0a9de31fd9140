/*
 * Mutable pair of ints set through setters; an event built without calling them reports state 0
 * and uid 0.
 */
package com.pelmevex.app204634.event;

/**
 * Posted after a login; handlers read the state and the new user's uid.
 */
public class LoginEvent {
    private int state;
    private int uid;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
