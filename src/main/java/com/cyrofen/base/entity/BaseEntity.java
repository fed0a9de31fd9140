/*
 * Wraps every answer read by BaseViewModel.call and NetKits.request: ret 0 means success with
 * data, and any other ret is an error whose text is passed on.
 */
package com.cyrofen.base.entity;

public class BaseEntity<T> {
    private int ret;
    private String text;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
