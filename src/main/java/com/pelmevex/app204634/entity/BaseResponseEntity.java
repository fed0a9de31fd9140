/*
 * Generic response shell holding a ret code, a text message and a typed data payload T, so one
 * class can wrap any response body shape.
 */
package com.pelmevex.app204634.entity;

public class BaseResponseEntity<T> {
    private T data;
    private int ret;
    private String text;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
