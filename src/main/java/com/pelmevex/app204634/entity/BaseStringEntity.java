/*
 * Minimal response shape that carries just an int ret code.
 */
package com.pelmevex.app204634.entity;

public class BaseStringEntity {
    private int ret;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
