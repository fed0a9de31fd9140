/*
 * Static counting rules used by the grid view: how many pictures are shown, the column and row
 * counts, and the overflow number.
 */
package com.pelmevex.app204634.wedgit.YcNineImageLayout;

/**
 * How many pictures a nine-grid shows and how it lays them out: at most {@link #MAX_COUNT}; four
 * pictures make a 2x2 square, any other count fills rows of three; beyond nine, the last cell shows
 * how many more there are.
 */
public final class NineGridRules {

    public static final int MAX_COUNT = 9;

    private NineGridRules() {
    }

    public static int getShowCount(int size) {
        // Clamps to 0..9, so a negative size gives 0 and 12 gives 9.
        return Math.max(0, Math.min(size, MAX_COUNT));
    }

    public static int getColumnCount(int size) {
        return size == 4 ? 2 : 3;
    }

    public static int getRowCount(int size) {
        int count = getShowCount(size);
        int columns = getColumnCount(size);
        // Ceiling division over the shown count: 7 pictures give (7+2)/3 = 3 rows, 4 give 2, and
        // 12 give 3.
        return (count + columns - 1) / columns;
    }

    /** Pictures not shown (for the "+n" on the last cell), or -1 when all are shown. */
    public static int getMoreCount(int size) {
        return size > MAX_COUNT ? size - MAX_COUNT : -1;
    }
}
