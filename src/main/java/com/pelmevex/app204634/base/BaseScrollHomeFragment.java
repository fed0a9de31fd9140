/*
 * Lazy-loading fragment base that is also a scrollable container and retains its instance once the
 * activity is created. Its cleanup and scroll hooks are empty for subclasses to fill.
 */
package com.pelmevex.app204634.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cyrofen.base.wedgit.myscrolllayout.ScrollableContainer;

public abstract class BaseScrollHomeFragment extends BaseLazyFragment implements ScrollableContainer {
    public void cleanCache() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public void fastScrollToTop() {
    }
}
