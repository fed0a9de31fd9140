/*
 * Holds one untyped payload as an Object, so readers must cast it.
 */
package com.pelmevex.app204634.entity.forum;

public class Data {
    private Object data;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
