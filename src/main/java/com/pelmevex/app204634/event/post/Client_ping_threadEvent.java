/*
 * Carries one callback name string, set by the constructor and replaceable through the setter. Its
 * value is not checked.
 */
package com.pelmevex.app204634.event.post;

import com.pelmevex.app204634.base.BaseJsEvent;

/**
 * 点评帖子
 */

public class Client_ping_threadEvent extends BaseJsEvent{
    private String jsCallbackName;

    public Client_ping_threadEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

}
