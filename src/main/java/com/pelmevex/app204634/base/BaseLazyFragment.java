/*
 * Turns the fragment lifecycle and the user-visible hint into one-time and repeated visibility
 * callbacks. With lazy loading on, onFirstUserVisible fires once both onActivityCreated and the
 * first visible hint have called initPrepare, in either order. After that, later hints and a
 * resume or pause while visible fire onUserVisible and onUserInvisible. onDestroy resets the flags
 * so the same instance starts over if it is reused.
 */
package com.pelmevex.app204634.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseLazyFragment extends BaseFragment {
    private boolean isFirstResume = true;
    protected boolean isFirstVisible = true;
    private boolean isFirstInvisible = true;
    private boolean isPrepared;
    private boolean isLazy = true;
    public boolean isDestroyed = false;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPrepare();
        // With lazy loading off, first-visible work runs here at once, and initPrepare never
        // triggers it.
        if (!isLazy) {
            onFirstUserVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume only clears the flag; later resumes call onUserVisible while the hint
        // says visible.
        if (isFirstResume) {
            isFirstResume = false;
            return;
        }
        if (getUserVisibleHint()) {
            onUserVisible();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getUserVisibleHint()) {
            onUserInvisible();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isFirstResume = true;
        isFirstVisible = true;
        isPrepared = false;
        isFirstInvisible = true;
        isDestroyed = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (isFirstVisible) {
                isFirstVisible = false;
                initPrepare();
            } else {
                onUserVisible();
            }
        } else {
            if (isFirstInvisible) {
                isFirstInvisible = false;
                onFirstUserInvisible();
            } else {
                onUserInvisible();
            }
        }
    }

    public void setLazy(boolean lazy) {
        isLazy = lazy;
    }

    /**
     * Example: a visible hint arriving first only sets isPrepared. The call from onActivityCreated
     * then finds it set and, when lazy and attached, calls onFirstUserVisible.
     */
    public synchronized void initPrepare() {
        if (isPrepared) {
            if (getActivity() != null) {
                if (isLazy) {
                    onFirstUserVisible();
                }
            }
        } else {
            isPrepared = true;
        }
    }

    public void onFirstUserVisible() {
    }

    public void onFirstUserInvisible() {

    }

    public void onUserVisible() {

    }

    public void onUserInvisible() {

    }
}
