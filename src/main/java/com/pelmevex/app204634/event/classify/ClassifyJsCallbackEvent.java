/*
 * Read-only pair of strings: a tag and the name of the callback to invoke.
 */
package com.pelmevex.app204634.event.classify;

public class ClassifyJsCallbackEvent {
    private String tag;
    private String callbackName;

    public String getTag() {
        return tag;
    }

    public String getCallbackName() {
        return callbackName;
    }
}
