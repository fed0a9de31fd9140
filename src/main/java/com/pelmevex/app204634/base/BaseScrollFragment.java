package com.pelmevex.app204634.base;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableHelper;

/**
 * Home fragment that can act as the scrollable child of ScrollableHelper.
 */
public abstract class BaseScrollFragment extends BaseHomeFragment implements ScrollableHelper.ScrollableContainer {

}
