/*
 * Read-only pair of an int type and a tag string.
 */
package com.pelmevex.app204634.event;

public class ShortVideoEvent {
    private int type;
    private String tag;

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }
}
