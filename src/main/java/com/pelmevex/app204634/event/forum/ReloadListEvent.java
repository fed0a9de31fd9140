/*
 * Carries an int type, exposed to readers only through getType.
 */
package com.pelmevex.app204634.event.forum;

public class ReloadListEvent {
    private int type;

    public int getType() {
        return type;
    }
}
