/*
 * Describes the line drawn under one list item. DividerBuilder makes it, and DividerItemDecoration
 * reads its colour, size and paddings to reserve space below the item and paint it.
 */
package com.cyrofen.qfui.recycleview.divider;

/**
 * The lines drawn around one list item; the bottom side line is drawn under it.
 */
public class Divider {

    /**
     * Null means no line: DividerItemDecoration then reserves no space and draws nothing for the
     * item.
     */
    private final SideLine bottomSideLine;

    /**
     * Package-private, so code outside this package gets a Divider through DividerBuilder.
     */
    Divider(SideLine bottomSideLine) {
        this.bottomSideLine = bottomSideLine;
    }

    public SideLine getBottomSideLine() {
        return bottomSideLine;
    }

    /**
     * One side's line: its colour, thickness and the gaps left at its start and end.
     */
    public static class SideLine {
        private int color;
        /**
         * Thickness, used directly in pixels both as the space reserved under the item and as the
         * height of the drawn strip.
         */
        private int size;
        /**
         * The start and end paddings shorten the line from the item's left and right edges
         * respectively.
         */
        private int startPadding;
        private int endPadding;

        SideLine(int color, int size, int startPadding, int endPadding) {
            this.color = color;
            this.size = size;
            this.startPadding = startPadding;
            this.endPadding = endPadding;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public int getStartPadding() {
            return startPadding;
        }

        public void setStartPadding(int startPadding) {
            this.startPadding = startPadding;
        }

        public int getEndPadding() {
            return endPadding;
        }

        public void setEndPadding(int endPadding) {
            this.endPadding = endPadding;
        }
    }
}
