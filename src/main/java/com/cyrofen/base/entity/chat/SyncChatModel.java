package com.cyrofen.base.entity.chat;

import java.util.List;

public class SyncChatModel<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
