/*
 * A BaseJsEvent that adds the name of the JS callback to answer.
 */
package com.pelmevex.app204634.event.webview;

import com.pelmevex.app204634.base.BaseJsEvent;

public class QfH5_PaiPublishEvent extends BaseJsEvent {
    private String callbackName;

    public String getCallbackName() {
        return callbackName;
    }
}
