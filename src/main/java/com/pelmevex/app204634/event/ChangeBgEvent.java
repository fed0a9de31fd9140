/*
 * Carries one int cover id, set by the constructor or by the chained setter.
 */
package com.pelmevex.app204634.event;

public class ChangeBgEvent {
    private int coverId;

    public ChangeBgEvent(int coverId) {
        this.coverId = coverId;
    }

    public int getCoverId() {
        return coverId;
    }

    /**
     * Returns this so a call can be chained onto the new event.
     */
    public ChangeBgEvent setCoverId(int coverId) {
        this.coverId = coverId;
        return this;
    }
}
