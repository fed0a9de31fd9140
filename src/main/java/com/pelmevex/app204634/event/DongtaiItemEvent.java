/*
 * Read-only event pairing a type code with a tid; it has getters but no setters.
 */
package com.pelmevex.app204634.event;

/**
 * Type 1 reloads the user's dynamics list, type 2 removes the item with tid.
 */
public class DongtaiItemEvent {
    private int type;
    private int tid;

    public int getType() {
        return type;
    }

    public int getTid() {
        return tid;
    }
}
