/*
 * Immutable wrapper for one int status set by the constructor.
 */
package com.pelmevex.app204634.event;

public class StatusEvent {
    private int status;

    public StatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
