/*
 * Abstract tab page whose BaseFragment init() only calls initView(); subclasses supply initView
 * and onScroll, and a holder is assigned through the public scrollTabHolder field.
 */
package com.pelmevex.app204634.scroll;

import com.pelmevex.app204634.base.BaseFragment;

/**
 * Tab page of a scroll-tab holder: initView() runs once the view exists; scrolls are passed on to
 * scrollTabHolder.
 */
public abstract class ScrollTabHolderFragment extends BaseFragment implements ScrollTabHolder {

    public ScrollTabHolder scrollTabHolder;

    public abstract void initView();

    @Override
    protected void init() {
        initView();
    }
}
