/*
 * Immutable wrapper for one tag string, fixed at construction.
 */
package com.pelmevex.app204634.event;

public class TagEvent {
    private String tag;

    public TagEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
