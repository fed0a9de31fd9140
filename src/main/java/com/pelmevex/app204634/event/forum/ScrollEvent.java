/*
 * Holds isHide as an int starting at -1, so an unset value differs from 0. The getter isHide()
 * returns that int, not a boolean.
 */
package com.pelmevex.app204634.event.forum;

public class ScrollEvent {
    private int isHide = -1;

    public int isHide() {
        return isHide;
    }

    public void setHide(int hide) {
        isHide = hide;
    }
}
