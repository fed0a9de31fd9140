package com.cyrofen.base.wedgit.listener;

/** Page events of a full-screen, one-item-per-page list (see ViewPagerLayoutManager). */
public interface OnViewPagerListener {
    /** The first page has been laid out. */
    void onInitComplete();

    /** The page at {@code position} left the screen; {@code isNext} is true when the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** The page at {@code position} settled on screen; {@code isBottom} when it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
