package com.cyrofen.base.wedgit.myscrolllayout;

/**
 * A page (fragment) under a {@link ScrollableLayout} that hands it its scrollable view.
 */
public interface ScrollableContainer extends ScrollableHelper.ScrollHelperListener {
}
