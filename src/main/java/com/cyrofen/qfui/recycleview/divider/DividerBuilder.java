/*
 * Collects the bottom line's settings and builds a Divider from them; without a setBottomSideLine
 * call, the Divider has no line.
 */
package com.cyrofen.qfui.recycleview.divider;

/**
 * Builds a {@link Divider}.
 */
public class DividerBuilder {

    private Divider.SideLine bottomSideLine;

    public DividerBuilder setBottomSideLine(int color, int size, int startPadding, int endPadding) {
        // Each call replaces the previous line.
        bottomSideLine = new Divider.SideLine(color, size, startPadding, endPadding);
        return this;
    }

    public Divider create() {
        return new Divider(bottomSideLine);
    }
}
