/*
 * Wraps an int ret code with a list of GroupInfoEntity entries, each a group id and name; data is
 * null until set.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class ClassifyGroupInfoEntity {
    private List<GroupInfoEntity> data;
    private int ret;

    public List<GroupInfoEntity> getData() {
        return data;
    }

    public void setData(List<GroupInfoEntity> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
