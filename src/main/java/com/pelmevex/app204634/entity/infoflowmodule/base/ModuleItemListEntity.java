/*
 * Wraps one list of ModuleItemEntity, which is stored and returned by reference and is null until
 * setItemList is called.
 */
package com.pelmevex.app204634.entity.infoflowmodule.base;

import java.util.List;

/**
 * 每一个 item 的 数据集合
 */
public class ModuleItemListEntity {
    private List<ModuleItemEntity> itemList;

    public List<ModuleItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ModuleItemEntity> itemList) {
        this.itemList = itemList;
    }
}
