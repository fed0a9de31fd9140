/*
 * All three values are set once by the constructor. The tag tells which page asked, and
 * jsCallbackName names the function to answer.
 */
package com.pelmevex.app204634.event.webview;

/**
 * A web page asks for a reward video; type is where the ad comes from.
 */
public class InspireVideoEvent {
    private String tag;
    /**
     * Plain int; no values are defined or checked here.
     */
    private int type;
    private String jsCallbackName;

    public InspireVideoEvent(String tag, int type, String jsCallbackName) {
        this.tag = tag;
        this.type = type;
        this.jsCallbackName = jsCallbackName;
    }

    public String getTag() {
        return tag;
    }

    public int getType() {
        return type;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }
}
