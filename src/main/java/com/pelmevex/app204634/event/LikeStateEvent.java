/*
 * Same shape as LikeEvent: an id and a state, with getters only.
 */
package com.pelmevex.app204634.event;

public class LikeStateEvent {
    private int id;
    private int state;

    public int getId() {
        return id;
    }

    public int getState() {
        return state;
    }
}
