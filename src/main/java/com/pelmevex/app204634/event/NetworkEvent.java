/*
 * Read-only pair of ints: a type code and its value.
 */
package com.pelmevex.app204634.event;

public class NetworkEvent {
    private int type;
    private int value;

    public int getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
