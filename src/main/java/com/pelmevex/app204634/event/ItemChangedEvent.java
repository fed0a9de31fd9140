/*
 * Carries the infoId of a changed item, fixed at construction.
 */
package com.pelmevex.app204634.event;

public class ItemChangedEvent {
    private int infoId;

    public ItemChangedEvent(int infoId) {
        this.infoId = infoId;
    }
}
