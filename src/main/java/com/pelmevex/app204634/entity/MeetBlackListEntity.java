/*
 * Wraps a list of BlackListEntity.BadMan entries and reuses that nested type instead of declaring
 * its own.
 */
package com.pelmevex.app204634.entity;

import com.pelmevex.app204634.entity.my.BlackListEntity;

import java.util.List;

public class MeetBlackListEntity {
    private List<BlackListEntity.BadMan> list;

    public List<BlackListEntity.BadMan> getList() {
        return list;
    }

    public void setList(List<BlackListEntity.BadMan> list) {
        this.list = list;
    }
}
