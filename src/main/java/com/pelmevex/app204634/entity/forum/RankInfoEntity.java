/*
 * Wraps a list of RankDetailEntity rows; the getter returns the stored list itself, which stays
 * null until set.
 */
package com.pelmevex.app204634.entity.forum;

import java.util.List;

public class RankInfoEntity {
    private List<RankDetailEntity> list;

    public List<RankDetailEntity> getList() {
        return list;
    }

    public void setList(List<RankDetailEntity> list) {
        this.list = list;
    }
}
