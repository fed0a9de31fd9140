/*
 * Carries one string of caller-defined callback data, which stays null until it is set.
 */
package com.pelmevex.app204634.entity.forum;

public class CustomReplyEntity {
    /**
     * 用于客户自定义的回调.
     */
    private String callbackParam;

    public String getCallbackParam() {
        return callbackParam;
    }

    public void setCallbackParam(String callbackParam) {
        this.callbackParam = callbackParam;
    }
}
