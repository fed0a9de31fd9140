/*
 * Callbacks a tab layout calls on taps; only onTabSelect and onTabReselect must be implemented,
 * and the other callbacks default to doing nothing.
 */
package com.cyrofen.qfui.tablelayout;

/**
 * Tab clicks of a tab layout: a tap on another tab selects it, a tap on the current tab reselects
 * it (and counts as a repeat click), two quick taps on the current tab are a double click.
 */
public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);

    default void onTabRepeatClick(int position) {
    }

    default void onDoubleClick(int position) {
    }

    default void onTabRepeatDoubleClick(int position) {
    }

    default void onTabPublish(int position) {
    }
}
