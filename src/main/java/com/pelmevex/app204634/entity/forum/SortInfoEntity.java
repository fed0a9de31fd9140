/*
 * Holds the sort node used when choosing a posting column: whether a sort choice is required, and
 * the list of sort types.
 */
package com.pelmevex.app204634.entity.forum;

import java.io.Serializable;
import java.util.List;

/**
 * 获取发帖栏目：
 * 分类信息节点 ：sort
 */
public class SortInfoEntity implements Serializable {
    private static final long serialVersionUID = 7466166907141194007L;

    /*分类  0非必选，1必选*/
    private int required;
    /**
     * Null until set; getTypes returns the stored list itself, so changes made through it show up
     * here.
     */
    private List<SortTypeEntity> types;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public List<SortTypeEntity> getTypes() {
        return types;
    }

    public void setTypes(List<SortTypeEntity> types) {
        this.types = types;
    }
}
