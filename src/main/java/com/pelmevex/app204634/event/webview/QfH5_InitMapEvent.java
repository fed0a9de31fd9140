/*
 * Carries only the JS callback name, fixed at construction; unlike the QfH5 events around it, it
 * does not extend BaseJsEvent.
 */
package com.pelmevex.app204634.event.webview;

public class QfH5_InitMapEvent {
    private String jsCallbackName;

    public QfH5_InitMapEvent(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
