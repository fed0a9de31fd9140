/*
 * Read-only request event with five strings: a tag, params, additional params, the callback name
 * to answer, and the request URL, each exposed by a getter.
 */
package com.pelmevex.app204634.event;

public class JsReplyRequestEvent {
    private String tag;
    private String params;
    private String additionalParams;
    private String jsCallbackName;
    private String requestUrl;

    public String getTag() {
        return tag;
    }

    public String getParams() {
        return params;
    }

    public String getAdditionalParams() {
        return additionalParams;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public String getRequestUrl() {
        return requestUrl;
    }
}
