/*
 * Mutable pair of a type code and a state, each with a getter and a setter; unset values read 0.
 */
package com.pelmevex.app204634.event;

public class PublishButtonEvent {
    private int type;
    private int state;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
