/*
 * Write-only BaseJsEvent subclass carrying four strings set by their setters: additional params, a
 * component control, the callback name to answer, and a request URL.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.base.BaseJsEvent;

public class ShowCustomEditorEvent extends BaseJsEvent {
    private String additionalParams;
    private String componentControl;
    private String jsCallbackName;
    private String requestUrl;

    public void setAdditionalParams(String additionalParams) {
        this.additionalParams = additionalParams;
    }

    public void setComponentControl(String componentControl) {
        this.componentControl = componentControl;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }
}
