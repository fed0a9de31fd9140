/*
 * Holds one page container at a time, set through setCurrentScrollableContainer, and answers isTop
 * from it; the layout asks isTop before it unfolds its header.
 */
package com.cyrofen.base.wedgit.myscrolllayout;

import android.view.View;

/**
 * Knows the scrollable view of the current page under a {@link ScrollableLayout}, to tell whether
 * that view is at its top (so the layout may expand its header again).
 */
public class ScrollableHelper {

    private ScrollableContainer mCurrentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        mCurrentScrollableContainer = scrollableContainer;
    }

    public boolean isTop() {
        // A missing container or a null scrollable view counts as top; canScroll(-1) asks whether
        // the view can still scroll back toward its start.
        return mCurrentScrollableContainer == null || !mCurrentScrollableContainer.canScroll(-1);
    }

    public interface ScrollableContainer {
        View getScrollableView();

        default boolean canScroll(int direction) {
            View view = getScrollableView();
            return view != null && view.canScrollVertically(direction);
        }
    }

    public interface ScrollHelperListener extends ScrollableContainer {
    }
}
