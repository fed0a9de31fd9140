/*
 * Wraps an int ret code with a list of strings in data; the list is null until setData runs.
 */
package com.pelmevex.app204634.classify.entity;

import java.util.List;

public class FuzzySearchEntity {
    private List<String> data;
    private int ret;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
