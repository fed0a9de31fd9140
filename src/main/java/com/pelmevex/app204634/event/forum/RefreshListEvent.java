/*
 * Carries an int type, set at construction and read back unchanged.
 */
package com.pelmevex.app204634.event.forum;

public class RefreshListEvent {
    private int type;

    public RefreshListEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
