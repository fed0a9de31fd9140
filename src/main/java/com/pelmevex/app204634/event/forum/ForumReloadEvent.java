/*
 * Carries an int type that receivers read through its getter.
 */
package com.pelmevex.app204634.event.forum;

public class ForumReloadEvent {
    private int type;

    public int getType() {
        return type;
    }
}
