/*
 * Immutable event bundling a callback name, a tag, a data string and an int status. The
 * constructor sets all four, and the getters only read them back.
 */
package com.pelmevex.app204634.event;

public class JsCallbackEvent {
    private String callbackName;
    private String tag;
    private String data;
    private int status;

    public JsCallbackEvent(String callbackName, String tag, String data, int status) {
        this.callbackName = callbackName;
        this.tag = tag;
        this.data = data;
        this.status = status;
    }

    public String getCallbackName() {
        return callbackName;
    }

    public String getTag() {
        return tag;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
