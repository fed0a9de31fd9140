package com.cyrofen.base.wedgit.listener;

import com.pelmevex.app204634.wedgit.doubleclick.OnDoubleClickListener;

/**
 * A double tap on the main tab bar.
 */
public interface OnTabBarDoubleClickListener extends OnDoubleClickListener {
}
