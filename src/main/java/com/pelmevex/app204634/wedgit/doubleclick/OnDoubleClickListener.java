package com.pelmevex.app204634.wedgit.doubleclick;

/**
 * Told when a view is tapped twice in quick succession (commonly: scroll the page to the top).
 */
public interface OnDoubleClickListener {
    void onDoubleClick();
}
