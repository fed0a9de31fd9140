/*
 * Pairs an int ret with an untyped data payload, so callers must check and cast data themselves.
 */
package com.pelmevex.app204634.entity.home;

public class BaseSettingEntity {
    private Object data;
    private int ret;

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }
}
