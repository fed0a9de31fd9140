/*
 * Wraps an int ret code with one ClassifyPublishBean payload; data is null and ret is 0 until
 * their setters run.
 */
package com.pelmevex.app204634.classify.entity;

public class ClassifyPublishEntity {
    private ClassifyPublishBean data;
    private int ret;

    public ClassifyPublishBean getData() {
        return data;
    }

    public void setData(ClassifyPublishBean data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
