/*
 * Abstract base for topic tab fragments: each one must act as a scrollable container and report
 * its tag name.
 */
package com.pelmevex.app204634.fragment.pai.paiTag;

import com.pelmevex.app204634.base.BaseFragment;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableContainer;

public abstract class BaseTopicFragment extends BaseFragment implements ScrollableContainer {
    public abstract String getTagName();
}
