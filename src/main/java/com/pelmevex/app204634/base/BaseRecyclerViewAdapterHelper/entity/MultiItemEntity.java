/*
 * Holds a mutable int item type that defaults to 0 and is protected, so subclasses can assign it
 * directly.
 */
package com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.entity;

/**
 * An item of BaseMultiItemQuickAdapter; its type picks the row layout.
 */
public class MultiItemEntity {

    protected int itemType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
