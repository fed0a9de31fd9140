package com.pelmevex.app204634.entity.my;

public class AuthListEntity {
    private int group_id;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }
}
