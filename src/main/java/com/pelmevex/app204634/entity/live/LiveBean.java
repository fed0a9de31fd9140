package com.pelmevex.app204634.entity.live;

public class LiveBean {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
