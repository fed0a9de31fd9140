/*
 * A BaseJsEvent adding an int id and a JS callback name, both read-only.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_IdResultEvent extends BaseJsEvent {
    private String callbackName;
    private int id;

    public String getCallbackName() {
        return callbackName;
    }

    public int getId() {
        return id;
    }
}
