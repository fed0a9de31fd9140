/*
 * Single-method hook that reports whether vertical scrolling is possible in a given direction.
 */
package com.pelmevex.app204634.myscrolllayout;

public interface CanScrollVerticallyDelegate {
    boolean canScrollVertically(int direction);
}
