/*
 * Carries one int type, fixed at construction, with no getter.
 */
package com.pelmevex.app204634.event;

public class MeetEvent {
    private int type;

    public MeetEvent(int type) {
        this.type = type;
    }
}
