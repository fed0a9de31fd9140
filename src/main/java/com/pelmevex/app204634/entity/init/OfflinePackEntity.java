package com.pelmevex.app204634.entity.init;

import java.util.List;

public class OfflinePackEntity {
    private List<Object> list;

    public List<Object> getList() {
        return list;
    }

    public void setList(List<Object> list) {
        this.list = list;
    }

    public static class Pack {
        public static class Router {

        }
    }
}
