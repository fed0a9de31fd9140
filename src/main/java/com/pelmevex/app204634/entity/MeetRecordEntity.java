/*
 * One page of meet records: the list of MeetRecordListEntity rows, plus login_vip as an int stored
 * exactly as given.
 */
package com.pelmevex.app204634.entity;

import java.util.List;

public class MeetRecordEntity {
    private int login_vip;
    private List<MeetRecordListEntity> list;

    public int getLogin_vip() {
        return login_vip;
    }

    public void setLogin_vip(int login_vip) {
        this.login_vip = login_vip;
    }

    public List<MeetRecordListEntity> getList() {
        return list;
    }

    public void setList(List<MeetRecordListEntity> list) {
        this.list = list;
    }
}
