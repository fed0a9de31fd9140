/*
 * Each item reports its own view type, which BaseMultiItemQuickAdapter uses to pick the layout
 * registered for that type.
 */
package com.cyrofen.qfui.recycleview.entity;

/**
 * An item of a {@link com.cyrofen.qfui.recycleview.adapter.BaseMultiItemQuickAdapter}: its type
 * picks the layout it is shown with.
 */
public interface MultiItemEntity {
    int getItemType();
}
