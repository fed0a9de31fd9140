/*
 * Holds a single int offset, 0 until setOffset is called.
 */
package com.pelmevex.app204634.classify.entity;

public class FilterSelectedEntity {
    private int offset;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
