package com.cyrofen.base.entity;

/**
 * 一个标签：标题，选中和未选中的图标
 */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
