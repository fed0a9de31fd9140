package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowStickTopEntity {
    private int id;
    private List<String> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<String> getItems() {
        return items;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
