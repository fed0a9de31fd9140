/*
 * Declares what a tab supplies: a title string and two int icons.
 */
package com.cyrofen.base.entity;

/**
 * One tab of a tab bar: its title and the icons for the selected and unselected state.
 */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
