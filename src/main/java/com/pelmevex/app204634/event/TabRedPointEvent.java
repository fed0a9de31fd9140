/*
 * Read-only pair of ints: a type code and a colId.
 */
package com.pelmevex.app204634.event;

public class TabRedPointEvent {
    private int type;
    private int colId;

    public int getType() {
        return type;
    }

    public int getColId() {
        return colId;
    }
}
