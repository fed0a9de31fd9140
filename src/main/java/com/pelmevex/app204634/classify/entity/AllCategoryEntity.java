/*
 * Wraps a category response: a ret code and a list of top-level category entries, each of which
 * can nest further children.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class AllCategoryEntity {
    private List<CategoryDetailEntity> data;
    private int ret;

    public List<CategoryDetailEntity> getData() {
        return data;
    }

    public void setData(List<CategoryDetailEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
