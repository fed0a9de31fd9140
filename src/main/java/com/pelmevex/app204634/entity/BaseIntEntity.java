/*
 * Response shell that pairs an int ret code with data kept as a raw, unparsed String.
 */
package com.pelmevex.app204634.entity;

public class BaseIntEntity {
    private String data;
    private int ret;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
