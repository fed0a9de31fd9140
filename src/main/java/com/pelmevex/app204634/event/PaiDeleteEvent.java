/*
 * Immutable: only the constructor sets the id, and the class has no setter.
 */
package com.pelmevex.app204634.event;

/**
 * Posted when the pai with this id is deleted.
 */
public class PaiDeleteEvent {
    private int id;

    public PaiDeleteEvent(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
