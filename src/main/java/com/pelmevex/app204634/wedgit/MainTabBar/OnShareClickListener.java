/*
 * Single-method callback that MainTabBarRightView calls for share entrance taps.
 */
package com.pelmevex.app204634.wedgit.MainTabBar;

/**
 * Told when the share entrance of the main tab bar is tapped.
 */
public interface OnShareClickListener {
    void onShareClick();
}
