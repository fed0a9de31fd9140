/*
 * Joins the home-fragment base with the scrollable-container interface, adding nothing.
 */
package com.pelmevex.app204634.base;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableContainer;

public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollableContainer {

}
