package com.pelmevex.app204634.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pelmevex.app204634.headerscrolllayout.HeaderScrollHelper;

/**
 * Lazy home fragment usable as HeaderScrollHelper's scrollable child; it also retains its
 * instance.
 */
public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements HeaderScrollHelper.ScrollableContainer {
    public abstract void cleanCache();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public abstract void scrollToTop();

    @Override
    public abstract void fastScrollToTop();
}
