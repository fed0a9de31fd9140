/*
 * Pairs an int ret code with one ClassifyBottomEntity payload; data stays null and ret stays 0
 * until their setters run.
 */
package com.pelmevex.app204634.classify.entity;

public class ClassifyBottomDataEntity {
    private ClassifyBottomEntity data;
    private int ret;

    public ClassifyBottomEntity getData() {
        return data;
    }

    public void setData(ClassifyBottomEntity data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
