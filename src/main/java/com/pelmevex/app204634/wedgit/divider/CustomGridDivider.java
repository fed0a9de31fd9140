package com.pelmevex.app204634.wedgit.divider;

import com.cyrofen.qfui.recycleview.divider.SimpleGridDivider;

/**
 * Lines of the given colour and size between the cells of a grid with the given column count.
 */
public class CustomGridDivider extends SimpleGridDivider {

    public CustomGridDivider(int color, int size, int spanCount) {
        super(color, size, spanCount);
    }
}
